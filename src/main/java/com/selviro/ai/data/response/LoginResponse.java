package com.selviro.ai.data.response;

/**
 * The reply to a login: the session token and the user.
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
    }
}
