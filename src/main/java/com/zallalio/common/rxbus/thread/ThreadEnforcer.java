package com.zallalio.common.rxbus.thread;

import android.os.Looper;

import com.zallalio.common.rxbus.Bus;

/**
 * Checks the thread that register, unregister and post are called on.
 */
public interface ThreadEnforcer {

    void enforce(Bus bus);

    /** Any thread. */
    ThreadEnforcer ANY = bus -> {
    };

    /** Only the main thread. */
    ThreadEnforcer MAIN = bus -> {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Bus accessed from a thread other than the main thread");
        }
    };
}
