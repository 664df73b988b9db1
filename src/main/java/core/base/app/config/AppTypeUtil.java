/*
 * Holds this build's app-type number as a compile-time constant, so shared code that branches on
 * it always takes type 4's paths.
 */
package core.base.app.config;

/**
 * Which of the sibling apps this build is. The code paths of the other types compile but do not run here.
 * 1 owner app, 2 artisan app, 3 steward app, 4 merchant app (this one), 5 supplier app.
 */
public final class AppTypeUtil {
    /** This app: the merchant app. */
    private static final int APP_TYPE = 4;

    private AppTypeUtil() {
    }

    public static int getAppType() {
        return APP_TYPE;
    }
}
