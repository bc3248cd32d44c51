package com.yd.lczlyst.model;

/**
 * The signed-in user as the server sends it; token comes with sign-in only.
 */
public class UserBean {
    private String username;
    private String avatar;
    private String token;

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getToken() {
        return token;
    }
}
