/*
 * Shared Function2 that takes an engine error and a message and does nothing. It lets
 * ActionCallbackAdapter call its error callback without a null check.
 */
package io.trtc.tuikit.atomicxcore.impl.common;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * No-op error callback used as the default by {@link ActionCallbackAdapter}.
 */
public final class NoOpErrorHandler extends Lambda<Unit> implements Function2<TUICommonDefine.Error, String, Unit> {
    public static final @NotNull NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

    public NoOpErrorHandler() {
        // Arity 2 matches invoke's two parameters.
        super(2);
    }

    @Override
    public @Nullable Unit invoke(@NotNull TUICommonDefine.Error error, @NotNull String message) {
        // Returns Unit so Kotlin callers see an ordinary completed call.
        return Unit.INSTANCE;
    }
}
