/*
 * Gives each cache subclass its own private preferences file, named in the constructor, and stores
 * beans as Gson JSON strings. Writing a null bean puts a null string, which removes the key, and
 * reading a missing key returns null. clear empties the whole file.
 */
package com.soltatro.framework.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.soltatro.library.app.BaseApplication;

/**
 * Base of the caches: one preferences file each, beans kept as JSON.
 */
abstract class PrefsCache {
    private static final Gson GSON = new Gson();
    private final String name;

    PrefsCache(String name) {
        this.name = name;
    }

    SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    <T> T readBean(String key, Class<T> type) {
        String json = prefs().getString(key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    void writeBean(String key, Object bean) {
        prefs().edit().putString(key, bean == null ? null : GSON.toJson(bean)).apply();
    }

    public void clear() {
        prefs().edit().clear().apply();
    }
}
