package com.soltatro.framework.component;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Status bar icon style of a screen.
 */
public class StatusBarComponent {

    /**
     * @param dark true: dark icons on a light status bar; false: light icons
     */
    public static void setStatusBarStyle(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
