/*
 * Holds one process-wide list of listeners: register adds a listener unless an equal one is
 * already present, and unregister removes it. The copy-on-write list lets registration happen
 * while another thread iterates, each iteration seeing a fixed snapshot.
 */
package base.core.common.app;

import com.soltatro.framework.component.MessageDispatcher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-app message bus: the screens register their listeners here (nothing in the app posts to it).
 */
public final class MessageBus {
    private static final MessageBus INSTANCE = new MessageBus();
    private final List<MessageDispatcher.Listener> listeners = new CopyOnWriteArrayList<>();

    public static MessageBus getInstance() {
        return INSTANCE;
    }

    public void register(MessageDispatcher.Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(MessageDispatcher.Listener listener) {
        listeners.remove(listener);
    }
}
