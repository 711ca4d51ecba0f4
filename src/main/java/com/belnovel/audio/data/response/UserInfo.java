/*
 * Holds the signed-in user's profile, every field as text. Name, nickname, icon, sex, location and
 * birth have setters for profile edits, while uid and email only have getters, so they keep
 * whatever the object was filled with. Values are stored and returned as given, with no format
 * checks on sex, birth or location.
 */
package com.belnovel.audio.data.response;

/**
 * The signed-in user's profile as the earphone API returns it and the app keeps it (pref
 * {@code user_info}).
 */
public class UserInfo {
    /**
     * No setter exists for uid, so it can only come from whatever fills the object.
     */
    private String uid;
    private String userName;
    private String email;
    private String nickName;
    private String iconUrl;
    private String sex;
    private String location;
    private String birth;

    public String getUid() {
        return uid;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    @Override
    public String toString() {
        // Prints only uid, user name, email and nickname; icon, sex, location and birth are left
        // out.
        return "UserInfo{uid=" + uid + ", userName=" + userName + ", email=" + email + ", nickName=" + nickName + "}";
    }
}
