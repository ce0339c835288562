/*
 * A no-argument function object that creates a new call store each time it is invoked, with one
 * shared instance for callers.
 */
package io.trtc.tuikit.atomicxcore.impl.call;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallStoreFactory extends Lambda implements Function0 {

    /**
     * Stateless, so one instance can be shared by every caller.
     */
    public static final CallStoreFactory instance = new CallStoreFactory();

    @Override
    public final Object invoke() {
        return new CallStoreImpl();
    }

    public CallStoreFactory() {
        super(0);
    }
}
