package com.fentedor.mediclientcbd.jsbridge;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the bridge's answers to a page on the main thread.
 */
public final class AsyncTaskExecutor {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AsyncTaskExecutor() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnMainThread(Runnable runnable) {
        MAIN.post(runnable);
    }
}
