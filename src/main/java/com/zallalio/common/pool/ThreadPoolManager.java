package com.zallalio.common.pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The app's shared pool for background work: one task at a time, in the order given (a chat
 * session's updates land in the order its messages came).
 */
public class ThreadPoolManager {

    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

    private final ExecutorService mExecutor;

    private ThreadPoolManager() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS,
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
