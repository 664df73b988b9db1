package app.core.lib.util;

import android.os.Message;

/**
 * Builds an android.os.Message used as a (what, obj) pair, e.g. an option of a picker.
 */
public class MessageUtil {

    public static Message obtain(int what, Object obj) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        return message;
    }
}
