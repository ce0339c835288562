/*
 * Maps integer codes to live-room end reasons and back. Each constant holds a code, and a static
 * block indexes the constants by code into a map. parse, whether called statically or on
 * Companion, looks a code up in that map and falls back to ENDED_BY_HOST when the code is absent.
 */
package io.trtc.tuikit.atomicxcore.api.live;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

public enum LiveEndedReason {
    ENDED_BY_HOST(1),
    ENDED_BY_SERVER(2);

    private static final EnumEntries<LiveEndedReason> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private static final Map<Integer, LiveEndedReason> valueMap;

    static {
        LiveEndedReason[] reasons = values();
        // The capacity is never below 16, so the two entries never cause a resize.
        Map<Integer, LiveEndedReason> map = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(reasons.length), 16));
        for (LiveEndedReason reason : reasons) {
            map.put(reason.getValue(), reason);
        }
        valueMap = map;
    }

    public static final LiveEndedReason parse(int value) {
        return Companion.parse(value);
    }

    private final int value;

    LiveEndedReason(int value) {
        this.value = value;
    }

    public static EnumEntries<LiveEndedReason> getEntries() {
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

        public final LiveEndedReason parse(int value) {
            LiveEndedReason reason = LiveEndedReason.valueMap.get(value);
            // Unknown codes such as 0 or 3 come back as ENDED_BY_HOST, so callers cannot tell them
            // apart from a real code 1.
            return (reason == null) ? LiveEndedReason.ENDED_BY_HOST : reason;
        }
    }
}
