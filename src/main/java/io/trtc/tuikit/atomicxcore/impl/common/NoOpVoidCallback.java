/*
 * Shared zero-argument function that does nothing and returns Unit. JsonApiResponseAdapter always
 * installs it as its success callback.
 */
package io.trtc.tuikit.atomicxcore.impl.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-op success callback used by {@link JsonApiResponseAdapter}.
 */
public final class NoOpVoidCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpVoidCallback INSTANCE = new NoOpVoidCallback();

    public NoOpVoidCallback() {
        // Arity 0 matches invoke.
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
