package com.core.app.util;

import android.os.Message;

/**
 * Builds the android.os.Message posted on the EventBus.
 */
public class EventMessage {

    public static Message obtain(int what) {
        Message message = new Message();
        message.what = what;
        return message;
    }
}
