package app.main.common.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * 系统设置页。
 */
public class SettingsNavigator {

    /** Opens the system's location settings. */
    public static void openLocationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
