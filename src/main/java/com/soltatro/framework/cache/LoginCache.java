package com.soltatro.framework.cache;

import android.text.TextUtils;

import com.soltatro.framework.network.bean.user.AccessTokenBean;

/**
 * The login: the token of the logged-in user and the last phone number used.
 */
public class LoginCache extends PrefsCache {
    private static LoginCache instance;

    private LoginCache() {
        super("login_cache");
    }

    public static synchronized LoginCache getInstance() {
        if (instance == null) {
            instance = new LoginCache();
        }
        return instance;
    }

    public boolean isLogin() {
        AccessTokenBean user = getUser();
        return user != null && !TextUtils.isEmpty(user.getAccessToken());
    }

    public AccessTokenBean getUser() {
        return readBean("user", AccessTokenBean.class);
    }

    public void setUser(AccessTokenBean user) {
        writeBean("user", user);
    }

    public String getPhone() {
        return prefs().getString("phone", "");
    }

    public void setPhone(String phone) {
        prefs().edit().putString("phone", phone).apply();
    }

    /** Logs out: the token goes, the phone number stays for the next login. */
    @Override
    public void clear() {
        setUser(null);
    }
}
