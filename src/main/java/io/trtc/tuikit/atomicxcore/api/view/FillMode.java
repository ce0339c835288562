/*
 * Maps the video fill modes FILL and FIT to the integer codes 0 and 1 and back again. Both parse
 * methods share one table, which is built from values() when the class loads. Unknown codes fall
 * back to FILL.
 */
package io.trtc.tuikit.atomicxcore.api.view;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.ranges.RangesKt;

public enum FillMode {

    FILL(0),

    FIT(1);

    private final int value;

    FillMode(int value) {
        this.value = value;
    }

    public static EnumEntries<FillMode> getEntries() {
        return entries;
    }

    public int getValue() {
        return value;
    }

    /**
     * parse(1) returns FIT, while parse(7) returns FILL.
     */
    public static FillMode parse(int value) {
        FillMode result = valueMap.get(value);
        return result != null ? result : FILL;
    }

    private static final EnumEntries<FillMode> entries = EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public FillMode parse(int value) {
            FillMode result = valueMap.get(value);
            return result != null ? result : FILL;
        }
    }

    /**
     * This table is assigned only by the static block below, and it is read only through the parse
     * methods.
     */
    private static final Map<Integer, FillMode> valueMap;

    static {
        FillMode[] values = values();
        // There are 2 values, and mapCapacity(2) gives 3, which is then raised to the floor of 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(values.length), 16);
        LinkedHashMap<Integer, FillMode> destination = new LinkedHashMap<>(capacity);

        for (FillMode element : values) {
            destination.put(element.value, element);
        }
        valueMap = destination;
    }
}
