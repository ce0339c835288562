/*
 * Converts integer codes into NoResponseReason constants and back, with TIMEOUT as 0 and
 * ALREADY_SEATED as 1. The static block builds a code-to-constant map after the constants exist.
 * parse, whether static or on Companion, consults that map.
 */
package io.trtc.tuikit.atomicxcore.api.live;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

public enum NoResponseReason {
    TIMEOUT(0),
    ALREADY_SEATED(1);

    private static final EnumEntries<NoResponseReason> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private static final Map<Integer, NoResponseReason> valueMap;

    static {
        NoResponseReason[] responseReasons = values();
        Map<Integer, NoResponseReason> map = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(responseReasons.length), 16));
        // The loop runs in declaration order, and because the codes are distinct the map ends with
        // exactly two entries.
        for (NoResponseReason responseReason : responseReasons) {
            map.put(responseReason.getValue(), responseReason);
        }
        valueMap = map;
    }

    public static final NoResponseReason parse(int value) {
        return Companion.parse(value);
    }

    private final int value;

    NoResponseReason(int value) {
        this.value = value;
    }

    public static EnumEntries<NoResponseReason> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }

    public static final class Companion {
        /**
         * The static Companion field calls this with null; the marker is unused and the private
         * constructor runs.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        public final NoResponseReason parse(int value) {
            NoResponseReason responseReason = NoResponseReason.valueMap.get(value);
            // Missing codes, for example 2, fall back to TIMEOUT, which makes them
            // indistinguishable from a genuine code 0.
            return (responseReason == null) ? NoResponseReason.TIMEOUT : responseReason;
        }
    }
}
