/*
 * Converts between integer codes and three gender entries: getValue returns an entry's code, while
 * parse, on the Companion, reads a code-to-entry map filled in the static block and returns
 * UNKNOWN when no entry matches.
 */
package io.trtc.tuikit.atomicxcore.api.login;

import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

import java.util.LinkedHashMap;
import java.util.Map;

public enum Gender {
    UNKNOWN(0),
    MALE(1),
    FEMALE(2);

    private static final EnumEntries $ENTRIES;
    public static final Companion Companion;
    private static final Map<Integer, Gender> valueMap;
    private final int value;

    private Gender(final int value) {
        this.value = value;
    }

    public static EnumEntries<Gender> getEntries() {
        return $ENTRIES;
    }

    public static final Gender parse(final int value) {
        return Companion.parse(value);
    }

    public final int getValue() {
        return value;
    }

    static {
        Gender[] entries = values();
        Map<Integer, Gender> destination = new LinkedHashMap<>(RangesKt.coerceAtLeast(
                MapsKt.mapCapacity(entries.length), 16)
        );

        for (Gender element : entries) {
            destination.put(element.value, element);
        }

        // The map is set before Companion is created, so any parse call through Companion sees the
        // filled map.
        valueMap = destination;
        $ENTRIES = EnumEntriesKt.enumEntries(values());
        Companion = new Gender.Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final Gender parse(final int value) {
            Gender enumValueOrNull = Gender.valueMap.get(value);
            // The map returns null for a missing key; that case, e.g. parse(5), becomes UNKNOWN,
            // so callers never receive null.
            return enumValueOrNull != null ? enumValueOrNull : Gender.UNKNOWN;
        }
    }
}
