package io.trtc.tuikit.atomicxcore.impl.common;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Registry for weak-referenced listeners with automatic cleanup.
 *
 * Usage:
 * - Call [register] to add a listener (automatically uses WeakReference internally)
 * - Call [forEachAlive] to notify all living listeners and auto-clean dead references
 * - Call [unregister] to manually remove a specific listener
 */
public final class WeakListenerRegistry<T> {
    /**
     * Copy-on-write means iteration sees a snapshot that concurrent register or unregister calls
     * cannot disturb.
     */
    public final CopyOnWriteArrayList<WeakReference<T>> refs =
            new CopyOnWriteArrayList<>();

    public void register(@Nullable T target) {
        // A null target is ignored.
        if (target == null) return;
        for (WeakReference<T> ref : refs) {
            // Duplicates by equals are ignored, so registering the same listener twice keeps one
            // entry.
            if (Objects.equals(ref.get(), target)) return;
        }
        refs.add(new WeakReference<>(target));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void forEachAlive(@NotNull Function1 block) {
        // Cleared entries are purged before iterating, so they do not pile up.
        CollectionsKt.removeAll(refs, WeakRefClearedPredicateTwo.INSTANCE);

        for (WeakReference<T> ref : refs) {
            // A second check is still needed, because a referent can be collected after the purge.
            T listener = ref.get();
            if (listener != null) {
                block.invoke(listener);
            }
        }
    }

    /**
     * Hands each living listener to an event (a Function1 taking the listener); the events are
     * written against the raw type, so any listener type is accepted here.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void notify(@NotNull Function1 event) {
        forEachAlive(event);
    }

    public void unregister(@Nullable T target) {
        if (target == null) return;
        // Every entry equal to target is removed, and cleared entries are left for the next purge.
        CollectionsKt.removeAll(refs, new WeakRefEqualsPredicate(target));
    }
}
