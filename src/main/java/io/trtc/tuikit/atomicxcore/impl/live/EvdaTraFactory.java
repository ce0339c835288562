/*
 * Zero-argument function whose invoke builds a fresh LiveListStoreImpl on every call; the static
 * instance lets callers share one factory object.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EvdaTraFactory extends Lambda implements Function0 {
    public static final EvdaTraFactory instance = new EvdaTraFactory();

    public EvdaTraFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LiveListStoreImpl();
    }
}
