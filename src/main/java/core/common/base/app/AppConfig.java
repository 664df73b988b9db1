/*
 * An eager singleton that gives access to values from the app's string resources.
 */
package core.common.base.app;

import com.lanrivia.store.R;
import com.soltatro.library.app.BaseApplication;

/**
 * The app's configuration from its resources.
 */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** The WeChat app id registered for this app (string resource wx_app_id). */
    public String getWxAppId() {
        // Reads the resource on each call, which needs the application instance to exist already.
        return BaseApplication.getInstance().getString(R.string.wx_app_id);
    }
}
