/*
 * Lists a call participant's status codes (None 0, Waiting 1, Accept 2), read through getValue.
 * getEntries gives all three constants as a Kotlin EnumEntries list.
 */
package io.trtc.tuikit.atomicxcore.api.call;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CallParticipantStatus {
    None(0),
    Waiting(1),
    Accept(2);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    public static EnumEntries<CallParticipantStatus> getEntries() {
        return $ENTRIES;
    }

    CallParticipantStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
