/*
 * Translates integer kick-out codes 0 to 5 into LiveKickedOutReason constants. The static block
 * fills a code-keyed map from values() in declaration order. Both the static parse and
 * Companion.parse read that map once class initialization has finished.
 */
package io.trtc.tuikit.atomicxcore.api.live;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

public enum LiveKickedOutReason {
    BY_ADMIN(0),
    BY_LOGGED_ON_OTHER_DEVICE(1),
    BY_SERVER(2),
    FOR_NETWORK_DISCONNECTED(3),
    FOR_JOIN_ROOM_STATUS_INVALID_DURING_OFFLINE(4),
    FOR_COUNT_OF_JOINED_ROOMS_EXCEED_LIMIT(5);

    private static final EnumEntries<LiveKickedOutReason> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private static final Map<Integer, LiveKickedOutReason> valueMap;

    static {
        LiveKickedOutReason[] reasons = values();
        Map<Integer, LiveKickedOutReason> map = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(reasons.length), 16));
        for (LiveKickedOutReason reason : reasons) {
            // The codes are distinct, so each put adds one entry; a repeated code would leave only
            // the later constant reachable.
            map.put(reason.getValue(), reason);
        }
        valueMap = map;
    }

    public static final LiveKickedOutReason parse(int value) {
        return Companion.parse(value);
    }

    private final int value;

    LiveKickedOutReason(int value) {
        this.value = value;
    }

    public static EnumEntries<LiveKickedOutReason> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }

    public static final class Companion {
        /**
         * The marker argument is ignored, and the static Companion field passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        public final LiveKickedOutReason parse(int value) {
            LiveKickedOutReason reason = LiveKickedOutReason.valueMap.get(value);
            // Any code outside 0 to 5, for example -1 or 6, returns BY_ADMIN, the same result as
            // code 0.
            return (reason == null) ? LiveKickedOutReason.BY_ADMIN : reason;
        }
    }
}
