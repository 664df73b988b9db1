/*
 * Reloads ApiConfig, which ApiRequest reads for its base URL and log switch on every call, then
 * refreshes the cached city.
 */
package base.core.common.app;

import android.app.Application;

import com.soltatro.framework.cache.CityCache;

import core.base.app.config.network.ApiConfig;

/**
 * Prepares the app's base services at start: the API environment and the chosen city.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void init(Application application) {
        ApiConfig.reload();
        CityCache.getInstance().refresh();
    }
}
