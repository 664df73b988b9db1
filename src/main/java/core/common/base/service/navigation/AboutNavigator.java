/*
 * Shows a dialog titled with the app's label, with a message of "V" followed by the version name.
 */
package core.common.base.service.navigation;

import android.content.Context;

import core.base.app.dialog.alert.AlertDialogBuilder;
import core.common.base.app.AppInfo;

/**
 * Shows what this app is: its name and installed version.
 */
public class AboutNavigator {

    public static void open(Context context) {
        // An empty version name leaves the message as just "V".
        new AlertDialogBuilder(context)
                .setTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                .setMessage("V" + AppInfo.getVersionName())
                .show();
    }
}
