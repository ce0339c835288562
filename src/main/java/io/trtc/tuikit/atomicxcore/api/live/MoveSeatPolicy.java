/*
 * Encodes the seat-move policy as integer codes 0 to 2. A map built once in the static initializer
 * turns codes back into constants, and parse is the lookup path. getValue returns the code for a
 * constant, the inverse of parse for codes 0 to 2.
 */
package io.trtc.tuikit.atomicxcore.api.live;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

public enum MoveSeatPolicy {
    ABORT_WHEN_OCCUPIED(0),
    FORCE_REPLACE(1),
    SWAP_POSITION(2);

    private static final EnumEntries<MoveSeatPolicy> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private static final Map<Integer, MoveSeatPolicy> valueMap;

    static {
        MoveSeatPolicy[] policies = values();
        // mapCapacity sizes the map for three entries, and coerceAtLeast raises the result to at
        // least 16.
        Map<Integer, MoveSeatPolicy> map = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(policies.length), 16));
        for (MoveSeatPolicy policy : policies) {
            map.put(policy.getValue(), policy);
        }
        valueMap = map;
    }

    public static final MoveSeatPolicy parse(int value) {
        return Companion.parse(value);
    }

    private final int value;

    MoveSeatPolicy(int value) {
        this.value = value;
    }

    public static EnumEntries<MoveSeatPolicy> getEntries() {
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

        public final MoveSeatPolicy parse(int value) {
            MoveSeatPolicy policy = MoveSeatPolicy.valueMap.get(value);
            // An unmapped code, for example 7, yields ABORT_WHEN_OCCUPIED rather than null, so
            // callers never need a null check.
            return (policy == null) ? MoveSeatPolicy.ABORT_WHEN_OCCUPIED : policy;
        }
    }
}
