/*
 * Converts call statuses to and from the codes 0 to 3. getValue returns a constant's code. parse
 * resolves a code through valueMap, which the static block populates from values() when the class
 * loads. Companion.parse forwards to the static parse, so both entry points share one lookup.
 */
package io.trtc.tuikit.atomicxcore.api.room;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ranges.RangesKt;

import kotlin.collections.MapsKt;

public enum RoomCallStatus {
    NONE(0),
    CALLING(1),
    TIMEOUT(2),
    REJECTED(3);

    private static final EnumEntries<RoomCallStatus> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion();

    public static RoomCallStatus parse(int value) {
        RoomCallStatus result = valueMap.get(value);
        // A code outside 0 to 3, for example 8, comes back as NONE, which is also what 0 maps to.
        return result != null ? result : NONE;
    }

    private final int value;

    RoomCallStatus(int value) {
        this.value = value;
    }

    public static EnumEntries<RoomCallStatus> getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, RoomCallStatus> valueMap;

    static {
        RoomCallStatus[] items = RoomCallStatus.values();
        Map<Integer, RoomCallStatus> map = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(items.length), 16));
        // The loop keys each constant by its stored code, not its ordinal. Here the two match, but
        // only because the codes were assigned from 0 upward.
        for (RoomCallStatus item : items) {
            map.put(item.value, item);
        }
        valueMap = map;
    }

    public static final class Companion {
        private Companion() {}

        public final RoomCallStatus parse(int value) {
            return RoomCallStatus.parse(value);
        }
    }
}
