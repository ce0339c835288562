/*
 * Maps barrage kinds to integer codes and back. A static block fills valueMap from each constant's
 * value once, when the class loads. parse is reachable both through Companion and as a static
 * method, looks a code up in that map, and falls back to TEXT for any code the map lacks.
 */
package io.trtc.tuikit.atomicxcore.api.barrage;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.ranges.RangesKt;

import kotlin.collections.MapsKt;

public enum BarrageType {
    TEXT(0),
    CUSTOM(1);

    public static final Companion Companion = new Companion(null);
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private static final Map<Integer, BarrageType> valueMap;
    private final int value;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final BarrageType parse(int value) {
            BarrageType barrageType = (BarrageType) BarrageType.valueMap.get(Integer.valueOf(value));
            // Unknown codes such as 7 or -1 become TEXT rather than null, so callers get a
            // constant for every int and need no null check.
            return barrageType != null ? barrageType : BarrageType.TEXT;
        }
    }

    static {
        BarrageType[] barrageTypes = values();
        // mapCapacity sizes the map for two entries without rehashing, and coerceAtLeast then
        // raises that capacity to at least 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(barrageTypes.length), 16);
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (BarrageType barrageType : barrageTypes) {
            linkedHashMap.put(Integer.valueOf(barrageType.value), barrageType);
        }
        valueMap = linkedHashMap;
    }

    public static EnumEntries<BarrageType> getEntries() {
        return $ENTRIES;
    }

    BarrageType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final BarrageType parse(int value) {
        return Companion.parse(value);
    }
}
