package com.fentedor.maxim.http.params;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Where request callbacks run: on Android, the main thread.
 */
public class Platform {

    private static final Platform PLATFORM = new Platform();

    private final Executor mainExecutor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    public static Platform get() {
        return PLATFORM;
    }

    public Executor defaultCallbackExecutor() {
        return mainExecutor;
    }
}
