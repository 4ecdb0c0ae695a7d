package com.dorvabex.app.data.model;

/**
 * The logged-in user as the login reply gives it: the session's checkCode with the user's GUID.
 */
public class User {
    private String userGUID;
    private String checkCode;
    private String imagePath;

    public String getUserGUID() {
        return userGUID;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
