/*
 * Maps participant statuses to the codes 1 to 5 and back. getValue reads a constant's code, and
 * parse resolves a code through valueMap, which the static block fills from values() at class
 * initialization. Companion.parse delegates to the static parse.
 */
package io.trtc.tuikit.atomicxcore.api.room;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ranges.RangesKt;

import kotlin.collections.MapsKt;

public enum RoomParticipantStatus {
    SCHEDULED(1),
    IN_CALLING(2),
    CALL_TIMEOUT(3),
    CALL_REJECTED(4),
    IN_ROOM(5);

    private static final EnumEntries<RoomParticipantStatus> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion();

    public static RoomParticipantStatus parse(int value) {
        RoomParticipantStatus result = valueMap.get(value);
        // The codes start at 1, so 0, negatives and anything above 5 all resolve to SCHEDULED, the
        // same constant as code 1.
        return result != null ? result : SCHEDULED;
    }

    private final int value;

    RoomParticipantStatus(int value) {
        this.value = value;
    }

    public static EnumEntries<RoomParticipantStatus> getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, RoomParticipantStatus> valueMap;

    static {
        RoomParticipantStatus[] items = RoomParticipantStatus.values();
        // The initial capacity is kept at 16 or more, whatever mapCapacity gives for five items.
        Map<Integer, RoomParticipantStatus> map = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(items.length), 16));
        for (RoomParticipantStatus item : items) {
            map.put(item.value, item);
        }
        valueMap = map;
    }

    public static final class Companion {
        private Companion() {}

        public final RoomParticipantStatus parse(int value) {
            return RoomParticipantStatus.parse(value);
        }
    }
}
