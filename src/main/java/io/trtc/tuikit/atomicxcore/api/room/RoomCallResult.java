/*
 * Translates call outcomes to and from the codes 0 to 2. getValue gives a constant's code, and
 * parse looks a code up in valueMap, which the static block fills from values() during class
 * initialization. Companion.parse simply delegates, so both routes share that map and its
 * fallback.
 */
package io.trtc.tuikit.atomicxcore.api.room;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ranges.RangesKt;

import kotlin.collections.MapsKt;

public enum RoomCallResult {
    SUCCESS(0),
    ALREADY_IN_CALLING(1),
    ALREADY_IN_ROOM(2);

    private static final EnumEntries<RoomCallResult> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion();

    public static RoomCallResult parse(int value) {
        RoomCallResult result = valueMap.get(value);
        // An unknown code such as 4 yields SUCCESS, the same constant as code 0, never null.
        return result != null ? result : SUCCESS;
    }

    private final int value;

    RoomCallResult(int value) {
        this.value = value;
    }

    public static EnumEntries<RoomCallResult> getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, RoomCallResult> valueMap;

    static {
        RoomCallResult[] items = RoomCallResult.values();
        // A LinkedHashMap keeps its entries in the constants' declaration order, and its initial
        // capacity is at least 16.
        Map<Integer, RoomCallResult> map = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(items.length), 16));
        for (RoomCallResult item : items) {
            map.put(item.value, item);
        }
        valueMap = map;
    }

    public static final class Companion {
        private Companion() {}

        public final RoomCallResult parse(int value) {
            return RoomCallResult.parse(value);
        }
    }
}
