package io.trtc.tuikit.atomicxcore.impl.live;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument factory shared through INSTANCE. Each invoke builds a new EvdaTraRegistry.
 */
public final class StoreFactory extends Lambda implements Function0 {
    public static final StoreFactory INSTANCE = new StoreFactory();

    public StoreFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new EvdaTraRegistry();
    }
}
