/*
 * Maps integer seat-taking mode codes, FREE as 0 and APPLY as 1, to TakeSeatMode constants. The
 * static initializer indexes values() by getValue into a map, and parse looks codes up there,
 * defaulting to FREE.
 */
package io.trtc.tuikit.atomicxcore.api.live;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

public enum TakeSeatMode {
    FREE(0),
    APPLY(1);

    private static final EnumEntries<TakeSeatMode> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private static final Map<Integer, TakeSeatMode> valueMap;

    static {
        TakeSeatMode[] modeTypes = values();
        // Two entries fit well within the minimum capacity of 16 that coerceAtLeast enforces.
        Map<Integer, TakeSeatMode> map = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(modeTypes.length), 16));
        for (TakeSeatMode modeType : modeTypes) {
            map.put(modeType.getValue(), modeType);
        }
        valueMap = map;
    }

    public static final TakeSeatMode parse(int value) {
        return Companion.parse(value);
    }

    private final int value;

    TakeSeatMode(int value) {
        this.value = value;
    }

    /**
     * Returns the entries list captured once at class initialization, in declaration order.
     */
    public static EnumEntries<TakeSeatMode> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        public final TakeSeatMode parse(int value) {
            TakeSeatMode modeType = TakeSeatMode.valueMap.get(value);
            // Any code other than 0 or 1, for example -1 or 2, resolves to FREE, the same result
            // as code 0.
            return (modeType == null) ? TakeSeatMode.FREE : modeType;
        }
    }
}
