package com.core.app.util;

import android.os.Message;

import app.base.core.util.MessageFactory;

/**
 * Builds the android.os.Message posted on the EventBus.
 */
public class EventMessage {

    public static Message obtain(int what) {
        return MessageFactory.create(what);
    }
}
