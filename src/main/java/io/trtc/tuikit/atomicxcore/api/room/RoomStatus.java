/*
 * Maps the two room states to the codes 1 and 2 and back. getValue gives a constant's code, and
 * parse looks a code up in valueMap, which the static block fills from values() on class load.
 * Companion.parse forwards to the static parse.
 */
package io.trtc.tuikit.atomicxcore.api.room;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ranges.RangesKt;

import kotlin.collections.MapsKt;

public enum RoomStatus {
    SCHEDULED(1),
    RUNNING(2);

    private static final EnumEntries<RoomStatus> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion();

    public static RoomStatus parse(int value) {
        RoomStatus result = valueMap.get(value);
        // Codes 0 and 3 both resolve to SCHEDULED, because only 1 and 2 are keys in valueMap.
        return result != null ? result : SCHEDULED;
    }

    private final int value;

    RoomStatus(int value) {
        this.value = value;
    }

    public static EnumEntries<RoomStatus> getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, RoomStatus> valueMap;

    static {
        RoomStatus[] items = RoomStatus.values();
        Map<Integer, RoomStatus> map = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(items.length), 16));
        // Each constant is stored under its own code, so valueMap ends up with exactly two keys.
        for (RoomStatus item : items) {
            map.put(item.value, item);
        }
        valueMap = map;
    }

    public static final class Companion {
        private Companion() {}

        public final RoomStatus parse(int value) {
            return RoomStatus.parse(value);
        }
    }
}
