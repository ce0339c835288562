/*
 * Maps friend-application kinds to integer codes 1 to 3 and back. At class load, the static block
 * walks getEntries and stores each constant under its value in valueMap. parse is reachable
 * through Companion or as a static method, reads that map, and returns RECEIVED for any code
 * without a match.
 */
package io.trtc.tuikit.atomicxcore.api.contact;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.ranges.RangesKt;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public enum FriendApplicationType {
    RECEIVED(1),
    SENT(2),
    BOTH(3);

    public static final Companion Companion = new Companion(null);
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private static final Map<Integer, FriendApplicationType> valueMap;
    private final int value;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final FriendApplicationType parse(int value) {
            FriendApplicationType friendApplicationType = (FriendApplicationType) FriendApplicationType.valueMap.get(Integer.valueOf(value));
            // Fallback case: parse(0) and parse(4) both give RECEIVED, so they cannot be told
            // apart from parse(1).
            return friendApplicationType != null ? friendApplicationType : FriendApplicationType.RECEIVED;
        }
    }

    static {
        // Reads $ENTRIES, which is assigned earlier in textual static order, so the list is
        // already filled here. Moving that field below this block would make getEntries return
        // null at this point.
        Iterable entries = getEntries();
        // collectionSizeOrDefault yields 3 here, mapCapacity sizes the map for that many entries,
        // and coerceAtLeast lifts the result to at least 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10)), 16);
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            linkedHashMap.put(Integer.valueOf(((FriendApplicationType) next).value), next);
        }
        valueMap = linkedHashMap;
    }

    public static EnumEntries<FriendApplicationType> getEntries() {
        return $ENTRIES;
    }

    FriendApplicationType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final FriendApplicationType parse(int value) {
        return Companion.parse(value);
    }
}
