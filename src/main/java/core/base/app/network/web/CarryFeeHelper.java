/*
 * Opens the fee explanation page in the app's web screen, with a fixed title and an address built
 * from the configured base URL plus a fixed path.
 */
package core.base.app.network.web;

import android.app.Activity;

import core.base.app.config.network.ApiConfig;
import lib.base.core.route.nav.NavigationUtil;

/**
 * Opens the page that explains the carrying (porterage) fees, served by the backend.
 */
public final class CarryFeeHelper {
    static final String PATH = "/h5/goods/carryFee";

    private CarryFeeHelper() {
    }

    public static void show(Activity activity) {
        // The base URL is read on each call, so a changed environment applies to the next opening.
        NavigationUtil.openUrl(activity, ApiConfig.getBaseUrl() + PATH, "搬运费说明");
    }
}
