/*
 * Keeps developer settings in the private "debug_settings" preferences file through one shared
 * instance. Every getter reads the file again, so a value saved by any setter is seen at once;
 * setters save with apply. getEnvironment returns the saved base URL or, if none was saved, the
 * api_base_url string resource. BaseThreadActivity reads the mode, tag, environment and log flags
 * to draw its corner label.
 */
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

    /**
     * Created on first call; synchronized so two threads cannot each build an instance.
     */
    public static synchronized DebugSettings getInstance() {
        if (instance == null) {
            instance = new DebugSettings();
        }
        return instance;
    }

    /**
     * Looked up through the application on each call, so BaseApplication must exist before any
     * setting is read or written.
     */
    protected SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getEnvironment() {
        // The resource default is only returned, never written, so exitDebugMode's clear brings
        // the environment back to it.
        return prefs().getString(KEY_ENVIRONMENT,
                BaseApplication.getInstance().getString(R.string.api_base_url));
    }

    public void setEnvironment(String baseUrl) {
        prefs().edit().putString(KEY_ENVIRONMENT, baseUrl).apply();
    }

    // Developer mode and the other developer settings.

    public boolean isDebugMode() {
        return prefs().getBoolean("debug_mode", false);
    }

    public void setDebugMode(boolean debugMode) {
        prefs().edit().putBoolean("debug_mode", debugMode).apply();
    }

    /** Leaves developer mode: every developer setting, the environment too, goes back to its default. */
    public void exitDebugMode() {
        // Clearing the whole file also removes debug_mode, so isDebugMode reads false afterwards
        // and every other getter returns its default.
        prefs().edit().clear().apply();
    }

    public String getVersion() {
        return prefs().getString("version", "");
    }

    public void setVersion(String version) {
        prefs().edit().putString("version", version).apply();
    }

    public boolean isPreviewEnabled() {
        return prefs().getBoolean("preview", false);
    }

    public void setPreviewEnabled(boolean enabled) {
        prefs().edit().putBoolean("preview", enabled).apply();
    }

    public String getRouteTag() {
        return prefs().getString("route_tag", "");
    }

    public void setRouteTag(String routeTag) {
        prefs().edit().putString("route_tag", routeTag).apply();
    }

    public boolean isTagClosed() {
        return prefs().getBoolean("tag_closed", false);
    }

    public void setTagClosed(boolean closed) {
        prefs().edit().putBoolean("tag_closed", closed).apply();
    }

    public boolean isLogEnabled() {
        return prefs().getBoolean("log", false);
    }

    public void setLogEnabled(boolean enabled) {
        prefs().edit().putBoolean("log", enabled).apply();
    }

    /** WeChat mini-program type: 0 release, 1 test, 2 preview. */
    public int getMiniProgramType() {
        return prefs().getInt("mini_program_type", 0);
    }

    public void setMiniProgramType(int type) {
        prefs().edit().putInt("mini_program_type", type).apply();
    }
}
