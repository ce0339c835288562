package com.zallalio.common.pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The app's shared pool for background work.
 */
public class ThreadPoolManager {

    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

    private final ExecutorService mExecutor;

    private ThreadPoolManager() {
        int cores = Math.max(2, Runtime.getRuntime().availableProcessors());
        ThreadPoolExecutor executor = new ThreadPoolExecutor(cores, cores, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>());
        executor.allowCoreThreadTimeOut(true);
        mExecutor = executor;
    }

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
