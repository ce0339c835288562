/*
 * Maps integer codes to three friend-request policies and back: getValue gives an entry's code,
 * and parse, through the shared Companion, looks the code up in a map built once at class load,
 * falling back to NEED_CONFIRM for any code with no entry.
 */
package io.trtc.tuikit.atomicxcore.api.login;

import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

import java.util.LinkedHashMap;
import java.util.Map;

public enum AllowType {
    ALLOW_ANY(0),
    NEED_CONFIRM(1),
    DENY_ANY(2);

    private static final EnumEntries $ENTRIES;
    public static final Companion Companion;
    private static final Map<Integer, AllowType> valueMap;
    private final int value;

    private AllowType(final int value) {
        this.value = value;
    }

    public static EnumEntries<AllowType> getEntries() {
        return $ENTRIES;
    }

    public static final AllowType parse(final int value) {
        return Companion.parse(value);
    }

    public final int getValue() {
        return value;
    }

    static {
        AllowType[] entries = values();
        // Capacity is at least 16, so the three entries fit without the map resizing.
        Map<Integer, AllowType> destination = new LinkedHashMap<>(RangesKt.coerceAtLeast(
                MapsKt.mapCapacity(entries.length), 16)
        );

        for (AllowType element : entries) {
            // Keys are each entry's own code; if two entries shared a code, the later one would
            // replace the earlier in the map.
            destination.put(element.value, element);
        }

        valueMap = destination;
        $ENTRIES = EnumEntriesKt.enumEntries(values());
        Companion = new AllowType.Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final AllowType parse(final int value) {
            AllowType enumValueOrNull = AllowType.valueMap.get(value);
            // Unmatched codes, such as parse(7) or a negative one, yield NEED_CONFIRM rather than
            // null.
            return enumValueOrNull != null ? enumValueOrNull : AllowType.NEED_CONFIRM;
        }
    }
}
