package com.belnovel.audio.data.response;

/**
 * Reply of {@code getUserInfo}: the user's profile, as {@code data.userInfo}.
 */
public class UserInfoResponse extends CommonResponse<UserInfoResponse.UserInfoData> {

    /** The reply's data: the profile under {@code userInfo}. */
    public static class UserInfoData {
        private UserInfo userInfo;

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        @Override
        public String toString() {
            return "UserInfoData{userInfo=" + userInfo + "}";
        }
    }
}
