package base.core.common.web.client.helper;

import android.app.Activity;
import android.view.View;

/**
 * Drives the web view of a page screen.
 */
public class WebHelper {
    protected final Activity activity;
    protected final View webView;

    public WebHelper(Activity activity, View webView) {
        this(activity, webView, false);
    }

    public WebHelper(Activity activity, View webView, boolean flag) {
        this.activity = activity;
        this.webView = webView;
    }
}
