package com.soltatro.framework.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanrivia.store.R;
import com.soltatro.library.app.BaseApplication;

/**
 * Developer settings, kept in preferences. The environment is the API base URL.
 */
public class DebugSettings {
    private static final String PREFS = "debug_settings";
    private static final String KEY_ENVIRONMENT = "environment";
    private static DebugSettings instance;

    public static synchronized DebugSettings getInstance() {
        if (instance == null) {
            instance = new DebugSettings();
        }
        return instance;
    }

    protected SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getEnvironment() {
        return prefs().getString(KEY_ENVIRONMENT,
                BaseApplication.getInstance().getString(R.string.api_base_url));
    }

    public void setEnvironment(String baseUrl) {
        prefs().edit().putString(KEY_ENVIRONMENT, baseUrl).apply();
    }
}
