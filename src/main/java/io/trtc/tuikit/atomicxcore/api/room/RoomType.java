/*
 * Maps the two room kinds to the codes 1 and 2 and back. getValue returns a constant's code. parse
 * looks a code up in valueMap, which the static block builds from values() when the class
 * initializes. Companion.parse forwards to the same lookup.
 */
package io.trtc.tuikit.atomicxcore.api.room;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ranges.RangesKt;

import kotlin.collections.MapsKt;

public enum RoomType {
    STANDARD(1),
    WEBINAR(2);

    private static final EnumEntries<RoomType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion();

    public static RoomType parse(int value) {
        RoomType result = valueMap.get(value);
        // There is no code 0, so 0 resolves to STANDARD, the same constant as 1, and so does any
        // other unmapped value.
        return result != null ? result : STANDARD;
    }

    private final int value;

    RoomType(int value) {
        this.value = value;
    }

    public static EnumEntries<RoomType> getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, RoomType> valueMap;

    static {
        RoomType[] items = RoomType.values();
        Map<Integer, RoomType> map = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(items.length), 16));
        for (RoomType item : items) {
            map.put(item.value, item);
        }
        valueMap = map;
    }

    public static final class Companion {
        private Companion() {}

        public final RoomType parse(int value) {
            return RoomType.parse(value);
        }
    }
}
