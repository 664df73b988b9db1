package com.soltatro.framework.network.bean.user;

/**
 * The login answer: the token that every request carries.
 */
public class AccessTokenBean {
    private String accessToken;
    private String userId;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
