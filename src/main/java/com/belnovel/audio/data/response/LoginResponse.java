package com.belnovel.audio.data.response;

/**
 * Reply of the login requests: the session token and the user's profile.
 */
public class LoginResponse extends CommonResponse<LoginResponse.LoginData> {

    public static class LoginData {
        private String token;
        private UserInfo userInfo;

        public String getToken() {
            return token;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        @Override
        public String toString() {
            return "LoginData{userInfo=" + userInfo + "}";
        }
    }
}
