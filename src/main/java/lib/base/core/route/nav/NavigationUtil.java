/*
 * Opens a URL in the web screen class that the application reports, passing the URL in the "url"
 * extra with the title added as a query parameter.
 */
package lib.base.core.route.nav;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.soltatro.library.app.BaseApplication;

import java.util.Collections;

import base.core.common.web.url.UrlUtil;

/**
 * Opens a page in the app's web page screen.
 */
public final class NavigationUtil {
    private NavigationUtil() {
    }

    public static void openUrl(Activity activity, String url, String title) {
        if (TextUtils.isEmpty(url)) {
            // A null or empty URL opens nothing.
            return;
        }
        Intent intent = new Intent(activity, BaseApplication.getInstance().getWebActivityClass());
        // The page screen takes its title from the address's "title" parameter.
        if (!TextUtils.isEmpty(title) && !UrlUtil.parseParams(url).containsKey("title")) {
            // An existing "title" parameter takes precedence, so a URL that already carries its
            // title keeps it.
            url = UrlUtil.appendParams(url, Collections.<String, Object>singletonMap("title", title));
        }
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
