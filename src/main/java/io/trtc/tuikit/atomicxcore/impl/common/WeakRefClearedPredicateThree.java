/*
 * Predicate that reports true for a WeakReference whose referent is gone, used with
 * removeAll-style calls to drop dead entries from a weak listener list.
 */
package io.trtc.tuikit.atomicxcore.impl.common;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

/** Matches weak references whose referent has been collected. */
public final class WeakRefClearedPredicateThree extends Lambda<Boolean> implements Function1<WeakReference<?>, Boolean> {
    /**
     * Holds no state, so the single INSTANCE can be reused freely.
     */
    public static final WeakRefClearedPredicateThree INSTANCE = new WeakRefClearedPredicateThree();

    public WeakRefClearedPredicateThree() {
        super(1);
    }

    @Override
    public @Nullable Boolean invoke(WeakReference<?> it) {
        return it.get() == null;
    }
}
