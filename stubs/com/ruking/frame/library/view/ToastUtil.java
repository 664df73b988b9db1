// Stand-in for the RukingFrame frame library: ToastUtil, a short toast helper.
package com.ruking.frame.library.view;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int textRes) {
        show(context, context.getString(textRes));
    }
}
