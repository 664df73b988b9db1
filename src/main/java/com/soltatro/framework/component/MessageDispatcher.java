package com.soltatro.framework.component;

import android.os.Message;

/**
 * The receivers of the app's message bus.
 */
public class MessageDispatcher {

    /** Receives every message posted on the bus. */
    public interface Listener {
        void onMessage(Message message);
    }

    /** A listener written as a class. */
    public abstract static class Callback implements Listener {
    }
}
