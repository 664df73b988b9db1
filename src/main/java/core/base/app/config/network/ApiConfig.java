/*
 * Keeps the base URL, route tag and log switch from DebugSettings in static fields, loading all
 * three on first use of any getter. They change only when reload is called, which the environment
 * picker does right after saving a new value.
 */
package core.base.app.config.network;

import com.soltatro.framework.cache.DebugSettings;

/**
 * The API base URL, route tag and log switch, as chosen in the developer settings.
 */
public final class ApiConfig {
    private static String baseUrl;
    private static String routeTag;
    private static boolean logEnabled;

    private ApiConfig() {
    }

    public static String getBaseUrl() {
        // baseUrl doubles as the loaded flag: if the stored environment is null, every call reads
        // the settings again.
        if (baseUrl == null) {
            reload();
        }
        return baseUrl;
    }

    /** The route tag sent with each API request; empty sends none. */
    public static String getRouteTag() {
        // Called only so that all three fields are loaded.
        getBaseUrl();
        return routeTag;
    }

    public static boolean isLogEnabled() {
        getBaseUrl();
        return logEnabled;
    }

    /** Takes the environment, route tag and log switch again from the settings. */
    public static void reload() {
        // All three values are taken in one pass, so they always come from the same read of the
        // settings.
        DebugSettings settings = DebugSettings.getInstance();
        routeTag = settings.getRouteTag();
        logEnabled = settings.isLogEnabled();
        baseUrl = settings.getEnvironment();
    }
}
