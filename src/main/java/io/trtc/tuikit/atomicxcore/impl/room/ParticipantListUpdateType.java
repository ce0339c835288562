/*
 * Enumerates the kinds of change to a participant list, each with a fixed integer code from 0 to
 * 4. A lookup map from code to constant is built when the class is initialised.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.ranges.RangesKt;

public enum ParticipantListUpdateType {

    /**
     * 不更新
     */
    NONE(0),

    /**
     * 全量更新
     */
    FULL(1),

    /**
     * 新增
     */
    ADD(2),

    /**
     * 删除
     */
    REMOVE(3),

    /**
     * 更新
     */
    REPLACE(4);

    static {
        Companion = new RoomDefaults();
        final var values = ParticipantListUpdateType.values();
        // mapCapacity sizes the map for the five constants without rehashing, and coerceAtLeast
        // lifts the result to at least 16.
        final var capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(values.length), 16);
        final var destination = new LinkedHashMap<Integer, ParticipantListUpdateType>(capacity);
        // Every code is distinct, so each put adds a new key, and the LinkedHashMap keeps
        // declaration order.
        for (final var element : values) {
            destination.put(element.value, element);
        }
        valueMap = destination;
    }

    private final int value;
    public static final RoomDefaults Companion;

    private final static EnumEntries<ParticipantListUpdateType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final static Map<Integer, ParticipantListUpdateType> valueMap;

    private ParticipantListUpdateType(int value) {
        this.value = value;
    }
}
