/*
 * Shared zero-argument function that does nothing and returns Unit. ActionCallbackAdapter
 * substitutes it when bit 2 of its defaults mask is set.
 */
package io.trtc.tuikit.atomicxcore.impl.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * No-op success callback used as the default by {@link ActionCallbackAdapter}.
 */
public final class NoOpUnitCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final @NotNull NoOpUnitCallback INSTANCE = new NoOpUnitCallback();

    public NoOpUnitCallback() {
        // Arity 0 matches invoke, which takes no arguments.
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
