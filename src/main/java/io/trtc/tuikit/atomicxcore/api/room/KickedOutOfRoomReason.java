/*
 * Maps six kick-out reasons to the codes 0 to 5 and back. getValue reads a constant's code. parse
 * looks a code up in valueMap, which the static block fills from values() at class initialization.
 * Companion.parse only forwards to the static parse.
 */
package io.trtc.tuikit.atomicxcore.api.room;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ranges.RangesKt;

import kotlin.collections.MapsKt;

public enum KickedOutOfRoomReason {
    KICKED_BY_ADMIN(0),
    REPLACED_BY_ANOTHER_DEVICE(1),
    KICKED_BY_SERVER(2),
    CONNECTION_TIMEOUT(3),
    INVALID_STATUS_ON_RECONNECT(4),
    ROOM_LIMIT_EXCEEDED(5);

    private static final EnumEntries<KickedOutOfRoomReason> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion();

    public static KickedOutOfRoomReason parse(int value) {
        KickedOutOfRoomReason result = valueMap.get(value);
        // An unmapped code, for example -1 or 9, yields KICKED_BY_ADMIN rather than null, so the
        // result cannot tell an unknown code apart from a real code 0.
        return result != null ? result : KICKED_BY_ADMIN;
    }

    private final int value;

    KickedOutOfRoomReason(int value) {
        this.value = value;
    }

    public static EnumEntries<KickedOutOfRoomReason> getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, KickedOutOfRoomReason> valueMap;

    static {
        KickedOutOfRoomReason[] items = KickedOutOfRoomReason.values();
        // Whatever mapCapacity returns for six items, coerceAtLeast keeps the initial capacity at
        // 16 or more.
        Map<Integer, KickedOutOfRoomReason> map = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(items.length), 16));
        for (KickedOutOfRoomReason item : items) {
            map.put(item.value, item);
        }
        valueMap = map;
    }

    public static final class Companion {
        private Companion() {}

        public final KickedOutOfRoomReason parse(int value) {
            return KickedOutOfRoomReason.parse(value);
        }
    }
}
