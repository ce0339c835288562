/*
 * Shared Function3 that ignores an error code, a message and a JSON payload, so
 * JsonApiResponseAdapter can always invoke its error callback.
 */
package io.trtc.tuikit.atomicxcore.impl.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * No-op error callback used by {@link JsonApiResponseAdapter}.
 */
public final class NoOpJsonErrorHandler extends Lambda<Unit> implements Function3<Integer, String, String, Unit> {
    /**
     * Being stateless, this single INSTANCE is shared by all JsonApiResponseAdapter objects.
     */
    public static final NoOpJsonErrorHandler INSTANCE = new NoOpJsonErrorHandler();

    public NoOpJsonErrorHandler() {
        // Arity 3 matches invoke.
        super(3);
    }

    @Override
    public @Nullable Unit invoke(@NotNull Integer errorCode, @NotNull String errorMessage,
                                 @NotNull String jsonResponse) {
        return Unit.INSTANCE;
    }
}
