package lib.base.core.route.nav;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.soltatro.library.app.BaseApplication;

/**
 * Opens a page in the app's web page screen.
 */
public final class NavigationUtil {
    private NavigationUtil() {
    }

    public static void openUrl(Activity activity, String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(activity, BaseApplication.getInstance().getWebActivityClass());
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }
}
