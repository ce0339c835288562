package com.valbefen.core.async;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread checks and hand-off.
 */
public class AsyncTaskExecutor {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnMainThread(Runnable runnable) {
        MAIN.post(runnable);
    }
}
