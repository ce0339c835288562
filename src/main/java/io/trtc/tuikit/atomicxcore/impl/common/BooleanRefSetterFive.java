/*
 * Kotlin function object that records one Boolean result by writing it into a shared
 * Ref.BooleanRef, so code holding the same ref can read the value afterwards.
 */
package io.trtc.tuikit.atomicxcore.impl.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Stores the received boolean in the given {@link Ref.BooleanRef}. */
public final class BooleanRefSetterFive extends Lambda<Unit> implements Function1<Boolean, Unit> {
    @NotNull
    public final Ref.BooleanRef ref;

    public BooleanRefSetterFive(@NotNull Ref.BooleanRef ref) {
        // Arity 1 matches invoke's single Boolean parameter.
        super(1);
        this.ref = ref;
    }

    @Override
    public @Nullable Unit invoke(Boolean isAccepted) {
        // A null argument throws NullPointerException when unboxed.
        ref.element = isAccepted;
        return Unit.INSTANCE;
    }
}
