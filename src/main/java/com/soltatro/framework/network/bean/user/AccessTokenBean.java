/*
 * Holds a single mutable token string; set does no checks, so a null or empty token is kept as is.
 */
package com.soltatro.framework.network.bean.user;

/**
 * The login answer: the token that every request carries.
 */
public class AccessTokenBean {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
