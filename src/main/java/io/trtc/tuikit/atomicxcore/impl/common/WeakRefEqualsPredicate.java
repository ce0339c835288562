/*
 * Predicate that matches a WeakReference whose current referent equals a fixed target.
 * WeakListenerRegistry.unregister builds one per call to remove every matching entry.
 */
package io.trtc.tuikit.atomicxcore.impl.common;

import java.lang.ref.WeakReference;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

/** Matches weak references whose referent equals the target. */
public final class WeakRefEqualsPredicate extends Lambda<Boolean> implements Function1<WeakReference<?>, Boolean> {
    public final Object target;

    public WeakRefEqualsPredicate(Object target) {
        super(1);
        this.target = target;
    }

    @Override
    public @Nullable Boolean invoke(WeakReference<?> it) {
        // Because of Objects.equals, a cleared reference matches only when target is null.
        return Objects.equals(it.get(), target);
    }
}
