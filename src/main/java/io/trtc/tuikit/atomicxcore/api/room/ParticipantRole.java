/*
 * Maps participant roles to the codes 0 to 2 and back. getValue reads a constant's code, and parse
 * resolves a code through valueMap, which the static block builds once from values().
 * Companion.parse forwards to the static parse, so both paths give the same result for the same
 * code.
 */
package io.trtc.tuikit.atomicxcore.api.room;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ranges.RangesKt;

import kotlin.collections.MapsKt;

public enum ParticipantRole {
    OWNER(0),
    ADMIN(1),
    GENERAL_USER(2);

    private static final EnumEntries<ParticipantRole> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion();

    public static ParticipantRole parse(int value) {
        ParticipantRole result = valueMap.get(value);
        // Any code without a constant, such as 5 or -1, resolves to GENERAL_USER, so parse never
        // returns null.
        return result != null ? result : GENERAL_USER;
    }

    private final int value;

    ParticipantRole(int value) {
        this.value = value;
    }

    public static EnumEntries<ParticipantRole> getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, ParticipantRole> valueMap;

    static {
        ParticipantRole[] items = ParticipantRole.values();
        Map<Integer, ParticipantRole> map = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(items.length), 16));
        // Each constant's code becomes its key. The three codes are distinct, so no entry
        // overwrites another.
        for (ParticipantRole item : items) {
            map.put(item.value, item);
        }
        valueMap = map;
    }

    public static final class Companion {
        private Companion() {}

        public final ParticipantRole parse(int value) {
            return ParticipantRole.parse(value);
        }
    }
}
