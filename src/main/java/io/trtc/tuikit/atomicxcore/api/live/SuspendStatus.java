/*
 * Maps integer suspend-status codes 0 to 2 to SuspendStatus constants through a code-keyed map
 * built in the static initializer. parse returns NONE for unknown codes, and getValue gives the
 * code back.
 */
package io.trtc.tuikit.atomicxcore.api.live;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

public enum SuspendStatus {
    NONE(0),
    IN_BACKGROUND(1),
    IN_CALLING(2);

    private static final EnumEntries<SuspendStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private static final Map<Integer, SuspendStatus> valueMap;

    static {
        // This reads $ENTRIES through getEntries, which works because static fields initialize in
        // textual order and $ENTRIES is declared above this block. If it were moved below, entries
        // would be null here.
        EnumEntries<SuspendStatus> entries = getEntries();
        // collectionSizeOrDefault returns the size, 3, because EnumEntries is a collection; the
        // default of 10 is not used.
        Map<Integer, SuspendStatus> map = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10)), 16));
        for (SuspendStatus status : entries) {
            map.put(status.getValue(), status);
        }
        valueMap = map;
    }

    public static final SuspendStatus parse(int value) {
        return Companion.parse(value);
    }

    private final int value;

    SuspendStatus(int value) {
        this.value = value;
    }

    public static EnumEntries<SuspendStatus> getEntries() {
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

        public final SuspendStatus parse(int value) {
            SuspendStatus status = SuspendStatus.valueMap.get(value);
            return (status == null) ? SuspendStatus.NONE : status;
        }
    }
}
