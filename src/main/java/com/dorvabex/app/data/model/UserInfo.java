/*
 * Holds the user's nickname, icon URL, sex, birth, location and message as strings. There are
 * getters only, so no method of the class writes these fields.
 */
package com.dorvabex.app.data.model;

/**
 * The user's profile of the 30720 reply.
 */
public class UserInfo {
    private String nickName;
    private String iconUrl;
    private String sex;
    private String birth;
    private String location;
    private String message;

    public String getNickName() {
        return nickName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSex() {
        return sex;
    }

    public String getBirth() {
        return birth;
    }

    public String getLocation() {
        return location;
    }

    public String getMessage() {
        return message;
    }
}
