/*
 * Offers a static helper that upserts an item into a list held in a MutableStateFlow, matching by
 * a caller-supplied key and publishing with compare-and-set so concurrent updates retry rather
 * than overwrite.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Iterator;
import java.util.List;

public abstract class ListFlowUtils {
    // Replaces the item with the same key, or appends it when no such key exists
    public static final <T> void upsertByKey(MutableStateFlow<List<T>> flow, T item, Function1<? super T, ?> keySelector) {
        List<T> oldValue;
        List<T> newValue;
        // Each retry rereads the flow and recomputes. For example, [a(1), b(2)] with b'(2) becomes
        // [a, b'], and with c(3) becomes [a, b, c].
        do {
            oldValue = flow.getValue();
            int index = 0;
            Iterator<T> iterator = oldValue.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                // Stops at the first key match, leaving later duplicates untouched. keySelector
                // runs on item at every step.
                if (Intrinsics.areEqual(keySelector.invoke(iterator.next()), keySelector.invoke(item))) {
                    break;
                }
                index++;
            }
            if (index == -1) {
                newValue = CollectionsKt.plus(oldValue, item);
            } else {
                newValue = CollectionsKt.toMutableList(oldValue);
                newValue.set(index, item);
            }
        } while (!flow.compareAndSet(oldValue, newValue));
    }
}
