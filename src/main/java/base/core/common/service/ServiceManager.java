/*
 * One process-wide cached thread pool, created with the singleton when the class loads; shutdown
 * lets queued tasks finish but takes no new ones.
 */
package base.core.common.service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's background worker threads, shut down when the app ends.
 */
public final class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public void shutdown() {
        executor.shutdown();
    }
}
