/*
 * Declares Listener, which takes one android.os.Message, and Callback, an abstract class
 * implementing it for subclasses.
 */
package com.soltatro.framework.component;

import android.os.Message;

/**
 * The receivers of MessageBus messages.
 */
public final class MessageDispatcher {
    private MessageDispatcher() {
    }

    public interface Listener {
        void onMessage(Message message);
    }

    public abstract static class Callback implements Listener {
    }
}
