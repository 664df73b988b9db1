/*
 * Keeps the user profile as JSON under "user" in its own "user_cache" file, apart from
 * LoginCache's token, so clearing one leaves the other. A null profile removes the entry.
 */
package com.soltatro.framework.cache;

import com.soltatro.framework.network.bean.user.UserBean;

/**
 * The logged-in user's profile.
 */
public class UserCache extends PrefsCache {
    private static UserCache instance;

    private UserCache() {
        super("user_cache");
    }

    public static synchronized UserCache getInstance() {
        if (instance == null) {
            instance = new UserCache();
        }
        return instance;
    }

    public UserBean getUser() {
        return readBean("user", UserBean.class);
    }

    public void setUser(UserBean user) {
        writeBean("user", user);
    }
}
