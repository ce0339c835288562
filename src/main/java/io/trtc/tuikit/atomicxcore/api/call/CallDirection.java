/*
 * Enumerates call directions with fixed integer codes 0 to 3 that getValue returns. getEntries
 * gives the constants as a Kotlin EnumEntries list.
 */
package io.trtc.tuikit.atomicxcore.api.call;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CallDirection {
    Unknown(0),
    Missed(1),
    Incoming(2),
    Outgoing(3);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    public static EnumEntries<CallDirection> getEntries() {
        return $ENTRIES;
    }

    CallDirection(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
