package com.selviro.ai.data.response;

/**
 * The reply to a user info request.
 */
public class UserInfoResponse extends CommonResponse<UserInfoResponse.UserInfoData> {
    public static class UserInfoData {
        private UserInfo userInfo;

        public UserInfo getUserInfo() {
            return userInfo;
        }
    }
}
