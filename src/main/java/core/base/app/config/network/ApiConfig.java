package core.base.app.config.network;

import com.soltatro.framework.cache.DebugSettings;

/**
 * The API base URL: the environment chosen in the developer settings.
 */
public final class ApiConfig {
    private static String baseUrl;

    private ApiConfig() {
    }

    public static String getBaseUrl() {
        if (baseUrl == null) {
            reload();
        }
        return baseUrl;
    }

    /** Takes the environment again from the settings. */
    public static void reload() {
        baseUrl = DebugSettings.getInstance().getEnvironment();
    }
}
