/*
 * Carries the signed-in user's account data as plain fields with accessors, and none of its
 * methods check or convert the values.
 */
package com.selviro.ai.data.response;

/**
 * The signed-in user's account.
 */
public class UserInfo {
    /**
     * The identifiers uid, uuid and openId have only getters, so this class's methods cannot
     * change them, while the four profile fields below also have setters.
     */
    private String uid;
    private String uuid;
    private String openId;
    private String userName;
    private String email;
    private String nickName;
    private String iconUrl;

    public String getUid() {
        return uid;
    }

    public String getUuid() {
        return uuid;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
