/*
 * Keeps the latest map location as JSON under the "location" key of its own "location_cache"
 * preferences file, through one lazily created shared instance. Saving null removes the entry.
 */
package com.soltatro.framework.cache;

import com.soltatro.framework.message.bean.MapLocationBean;

/**
 * The last location fix.
 */
public class LocationCache extends PrefsCache {
    private static LocationCache instance;

    private LocationCache() {
        super("location_cache");
    }

    public static synchronized LocationCache getInstance() {
        if (instance == null) {
            instance = new LocationCache();
        }
        return instance;
    }

    public void save(MapLocationBean location) {
        writeBean("location", location);
    }
}
