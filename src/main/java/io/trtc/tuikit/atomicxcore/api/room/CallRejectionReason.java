/*
 * Converts between call rejection reasons and their integer codes in both directions. getValue
 * gives a constant's code. parse looks a code up in valueMap, which the static block fills from
 * values() when the class initializes. Companion.parse forwards to the static parse, so both entry
 * points share one lookup.
 */
package io.trtc.tuikit.atomicxcore.api.room;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ranges.RangesKt;

import kotlin.collections.MapsKt;

public enum CallRejectionReason {
    REJECTED(0),
    IN_OTHER_ROOM(1);

    private static final EnumEntries<CallRejectionReason> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion();

    /**
     * A code with no constant, such as 7, falls back to REJECTED, the same constant as code 0, so
     * parse never returns null.
     */
    public static CallRejectionReason parse(int value) {
        CallRejectionReason result = valueMap.get(value);
        return result != null ? result : REJECTED;
    }

    private final int value;

    CallRejectionReason(int value) {
        this.value = value;
    }

    public static EnumEntries<CallRejectionReason> getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, CallRejectionReason> valueMap;

    static {
        CallRejectionReason[] items = CallRejectionReason.values();
        // Whatever mapCapacity gives for two items, coerceAtLeast raises the initial capacity to
        // no less than 16.
        Map<Integer, CallRejectionReason> map = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(items.length), 16));
        for (CallRejectionReason item : items) {
            map.put(item.value, item);
        }
        valueMap = map;
    }

    public static final class Companion {
        private Companion() {}

        public final CallRejectionReason parse(int value) {
            return CallRejectionReason.parse(value);
        }
    }
}
