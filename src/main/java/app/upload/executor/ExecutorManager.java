/*
 * Lazily builds and hands out a process-wide set of executors for the upload code: a bounded
 * worker pool for CPU-heavy MD5 work, an I/O pool with a smaller queue, and two single-thread
 * schedulers that run a retry timer and a heartbeat once a minute. getInstance returns the one
 * shared instance. Each pool is created on first use and set back to null when stopped, so the
 * next use builds a fresh one. The started flags make each scheduler accept only its first command
 * until the matching stop call clears the flag.
 */
package app.upload.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Md5 计算为CPU 密集型任务
 */

public class ExecutorManager {

    private ThreadPoolExecutor workerPool = null;
    private final int coreSize = 4;
    private ThreadPoolExecutor ioPool = null;
    private final int queueCapacity = 128;
    private ScheduledExecutorService timerPool = null;
    private ScheduledExecutorService heartbeatPool = null;
    //保证定时器只启动一次
    boolean timerStarted = false;
    boolean heartbeatStarted = false;
    /**
     * Assigned once under the class lock by getInstance; volatile so a thread passing the unlocked
     * null check sees a fully built object.
     */
    public static volatile ExecutorManager instance;

    private ExecutorManager() {

    }

    private void createWorkerPool() {
        if (workerPool == null) {
            // Threads are availableProcessors minus one, capped at coreSize and never below 1: 8
            // cores gives 4 threads, 2 cores gives 1, 1 core gives max(1, 0) = 1.
            int threadCount = Math.max(1, Math.min(coreSize, Runtime.getRuntime().availableProcessors() - 1));
            // With all threads busy and 256 tasks queued, DiscardPolicy drops further tasks
            // without throwing, so execute returns normally even when the task never runs.
            workerPool = new ThreadPoolExecutor(threadCount,
                    threadCount,
                    30 * 1000,
                    TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(queueCapacity * 2),
                    new ThreadPoolExecutor.DiscardPolicy());

            //允许核心线程超时销毁
            //注意，我们限制了核心线程数，所以这个核心线程池会在工作队列耗尽任务之后超时销毁，降低系统资源的消耗
            //但是，如果该线程池会不断定时地产生任务提交到自己的线程池，那么这个核心线程池就不会销毁，会永久存在
            workerPool.allowCoreThreadTimeOut(true);
        }
    }

    private void createTimerPool() {
        if (timerPool == null) {
            timerPool = new ScheduledThreadPoolExecutor(1);
        }
    }

    private void createHeartbeatPool() {
        if (heartbeatPool == null) {
            heartbeatPool = new ScheduledThreadPoolExecutor(1);
        }
    }

    private void createIoPool() {
        if (ioPool == null) {
            int threadCount = Math.max(1, Math.min(coreSize, Runtime.getRuntime().availableProcessors() - 1));
            // Same thread sizing as the worker pool, but half the queue (128) and a 10 second idle
            // timeout before threads exit.
            ioPool = new ThreadPoolExecutor(threadCount,
                    threadCount,
                    10 * 1000,
                    TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(queueCapacity),
                    new ThreadPoolExecutor.DiscardPolicy());

            //允许核心线程超时销毁
            ioPool.allowCoreThreadTimeOut(true);
        }
    }

    public static ExecutorManager getInstance() {
        if (instance == null) {
            synchronized (ExecutorManager.class) {
                if (instance == null) {
                    instance = new ExecutorManager();
                }
            }
        }
        return instance;
    }

    private synchronized ThreadPoolExecutor getIoPool() {
        if (ioPool == null) {
            createIoPool();
        }
        return ioPool;
    }

    public synchronized ThreadPoolExecutor getWorkerPool() {
        if (workerPool == null) {
            createWorkerPool();
        }
        return workerPool;
    }

    public void executeIo(Runnable command) {
        getIoPool().execute(command);
    }

    /**
     * 定时执行任务，每一分钟执行一次，只启动一次
     */
    public void scheduleTimer(Runnable command) {
        createTimerPool();
        // A second call while started ignores its command; only stopTimer clears the flag. The
        // first run comes 60 s after scheduling, then every 60 s.
        if (!timerStarted) {
            timerStarted = true;
            timerPool.scheduleAtFixedRate(command, 60000, 60000, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * 定时心跳
     * 每一分钟执行一次
     */
    public void scheduleHeartbeat(Runnable command) {
        createHeartbeatPool();
        if (!heartbeatStarted) {
            heartbeatStarted = true;
            heartbeatPool.scheduleAtFixedRate(command, 60000, 60000, TimeUnit.MILLISECONDS);
        }
    }

    public synchronized void shutdownIoPool() {
        // Creates a pool when none exists so the shutdown always has a target; after nulling, the
        // next executeIo builds a new pool.
        createIoPool();
        if (!ioPool.isShutdown()) {
            ioPool.shutdownNow();
        }
        ioPool = null;
    }

    public void execute(Runnable command) {
        getWorkerPool().execute(command);
    }

    public void stopTimer() {
        createTimerPool();
        // Only a started timer is torn down; nulling the pool makes the next scheduleTimer create
        // a new one and accept a new command.
        if (timerStarted) {
            timerPool.shutdownNow();
            timerPool = null;
            timerStarted = false;
        }
    }

    public void stopHeartbeat() {
        createHeartbeatPool();
        if (heartbeatStarted) {
            heartbeatPool.shutdownNow();
            heartbeatPool = null;
            heartbeatStarted = false;
        }
    }
}
