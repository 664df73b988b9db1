/*
 * Fills a message taken from the platform's recycled pool with a code and an optional payload,
 * which is null in the one-argument form.
 */
package app.base.core.util;

import android.os.Message;

/**
 * Builds the android.os.Message posted on the event buses.
 */
public final class MessageFactory {
    private MessageFactory() {
    }

    public static Message create(int what) {
        return create(what, null);
    }

    public static Message create(int what, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        return message;
    }
}
