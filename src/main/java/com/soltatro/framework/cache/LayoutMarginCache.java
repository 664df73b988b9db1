package com.soltatro.framework.cache;

import android.content.res.Resources;

/**
 * Top and left margins of dragged views, kept per key so a view comes back where it was left.
 */
public class LayoutMarginCache extends PrefsCache {
    private static LayoutMarginCache instance;

    private LayoutMarginCache() {
        super("layout_margin_cache");
    }

    public static synchronized LayoutMarginCache getInstance() {
        if (instance == null) {
            instance = new LayoutMarginCache();
        }
        return instance;
    }

    public int getTopMargin(String key) {
        return prefs().getInt("top_" + key, 0);
    }

    /** The stored top margin, kept so that a view of this height stays on the screen. */
    public int getTopMargin(String key, int height) {
        int maxTop = Math.max(0, Resources.getSystem().getDisplayMetrics().heightPixels - height);
        return Math.min(getTopMargin(key), maxTop);
    }

    public int getLeftMargin(String key) {
        return prefs().getInt("left_" + key, 0);
    }

    public void putTopMargin(String key, int margin) {
        prefs().edit().putInt("top_" + key, margin).apply();
    }

    public void putLeftMargin(String key, int margin) {
        prefs().edit().putInt("left_" + key, margin).apply();
    }
}
