/*
 * Getter-only profile with avatar URL, nickname and mobile number as text; nothing in this class
 * changes them.
 */
package com.soltatro.framework.network.bean.user;

/**
 * The user's profile.
 */
public class UserBean {
    private String avatarUrl;
    private String nickname;
    private String mobile;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }
}
