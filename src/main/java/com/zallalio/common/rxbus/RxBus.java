/*
 * Lazily creates one shared Bus, built with ThreadEnforcer.ANY. Because getDefault is
 * synchronized, callers racing on first use get the same instance.
 */
package com.zallalio.common.rxbus;

import com.zallalio.common.rxbus.thread.ThreadEnforcer;

public class RxBus {

    private static Bus sBus;

    public static synchronized Bus getDefault() {
        if (sBus == null) {
            sBus = new Bus(ThreadEnforcer.ANY);
        }
        return sBus;
    }
}
