/*
 * Maps the call layouts Float, Grid and Pip to the integer codes 0, 1 and 2. Both parse methods
 * look codes up in a table built once when the class loads. Unknown codes fall back to Grid, not
 * to the first constant.
 */
package io.trtc.tuikit.atomicxcore.api.view;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.ranges.RangesKt;

public enum CallLayoutTemplate {

    Float(0),

    Grid(1),

    Pip(2);

    private final int value;

    CallLayoutTemplate(int value) {
        this.value = value;
    }

    public static EnumEntries<CallLayoutTemplate> getEntries() {
        return entries;
    }

    public int getValue() {
        return value;
    }

    /**
     * parse(2) returns Pip, while parse(-1) or parse(9) returns Grid.
     */
    public static CallLayoutTemplate parse(int value) {
        CallLayoutTemplate result = valueMap.get(value);
        return result == null ? Grid : result;
    }

    private static final EnumEntries<CallLayoutTemplate> entries = EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion();

    private static final Map<Integer, CallLayoutTemplate> valueMap;

    static {
        CallLayoutTemplate[] values = values();
        // There are 3 values, and mapCapacity(3) gives 5, which is then raised to the floor of 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(values.length), 16);
        LinkedHashMap<Integer, CallLayoutTemplate> destination = new LinkedHashMap<>(capacity);

        for (CallLayoutTemplate element : values) {
            // A repeated code would overwrite the earlier entry, so the last constant with that
            // code would win.
            destination.put(element.value, element);
        }
        valueMap = destination;
    }

    public static final class Companion {
        private Companion() {
        }

        public CallLayoutTemplate parse(int value) {
            CallLayoutTemplate result = valueMap.get(value);
            return result == null ? Grid : result;
        }
    }
}
