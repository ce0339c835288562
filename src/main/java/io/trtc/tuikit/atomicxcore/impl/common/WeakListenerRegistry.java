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
public final class WeakListenerRegistry {
    /**
     * Copy-on-write means iteration sees a snapshot that concurrent register or unregister calls
     * cannot disturb.
     */
    public final CopyOnWriteArrayList<WeakReference<Object>> refs =
            new CopyOnWriteArrayList<>();

    public void register(@Nullable Object target) {
        // A null target is ignored.
        if (target == null) return;
        for (WeakReference<Object> ref : refs) {
            // Duplicates by equals are ignored, so registering the same listener twice keeps one
            // entry.
            if (Objects.equals(ref.get(), target)) return;
        }
        refs.add(new WeakReference<>(target));
    }

    public void forEachAlive(@NotNull Function1<Object, Unit> block) {
        // Cleared entries are purged before iterating, so they do not pile up.
        CollectionsKt.removeAll(refs, WeakRefClearedPredicateTwo.INSTANCE);

        for (WeakReference<Object> ref : refs) {
            // A second check is still needed, because a referent can be collected after the purge.
            Object listener = ref.get();
            if (listener != null) {
                block.invoke(listener);
            }
        }
    }

    public void unregister(@Nullable Object target) {
        if (target == null) return;
        // Every entry equal to target is removed, and cleared entries are left for the next purge.
        CollectionsKt.removeAll(refs, new WeakRefEqualsPredicate(target));
    }
}
