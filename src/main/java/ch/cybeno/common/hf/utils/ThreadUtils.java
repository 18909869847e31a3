/*
 * Lazily created singleton that runs Runnables on a fixed pool of three threads. getInstance is
 * synchronized, so only one instance is built. After shutdown stops the pool, the next runInThread
 * call builds a fresh pool before it submits.
 */
package ch.cybeno.common.hf.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {

    private static ThreadUtils sInstance;
    private int numThreads = 3;
    ExecutorService executorService;

    protected ThreadUtils() {
        start();
    }

    private void start() {
        executorService = Executors.newFixedThreadPool(numThreads);
    }

    public synchronized static ThreadUtils getInstance() {
        if (sInstance == null) {
            sInstance = new ThreadUtils();
        }
        return sInstance;
    }

    public void shutdown() {
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    public synchronized void runInThread(Runnable runnable) {
        if (executorService.isShutdown()) {
            start();
        }
        executorService.execute(runnable);
    }
}
