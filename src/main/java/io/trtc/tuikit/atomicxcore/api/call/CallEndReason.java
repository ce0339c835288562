/*
 * Enumerates why a call ended. Each constant carries a fixed integer code, from 0 for Unknown up
 * to 9 for EndByServer, which getValue returns. getEntries lists the constants in declaration
 * order, which matches ascending code order.
 */
package io.trtc.tuikit.atomicxcore.api.call;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CallEndReason {
    Unknown(0),
    Hangup(1),
    Reject(2),
    NoResponse(3),
    Offline(4),
    LineBusy(5),
    Canceled(6),
    OtherDeviceAccepted(7),
    OtherDeviceReject(8),
    EndByServer(9);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    public static EnumEntries<CallEndReason> getEntries() {
        return $ENTRIES;
    }

    CallEndReason(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
