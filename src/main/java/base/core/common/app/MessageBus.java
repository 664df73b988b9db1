package base.core.common.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.soltatro.framework.component.MessageDispatcher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-app message bus: a posted Message reaches every registered listener on the main thread.
 */
public final class MessageBus {
    private static final MessageBus INSTANCE = new MessageBus();
    private final List<MessageDispatcher.Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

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

    public void post(Message message) {
        main.post(() -> {
            for (MessageDispatcher.Listener listener : listeners) {
                listener.onMessage(message);
            }
        });
    }
}
