/*
 * Holds eight message states with stored integer codes 0 to 7, and getValue reports the stored
 * code, not ordinal(). There is no parse method, so turning a raw code back into a state has to
 * happen outside this enum.
 */
package io.trtc.tuikit.atomicxcore.api.message;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MessageStatus {
    INIT(0),
    SENDING(1),
    SEND_SUCCESS(2),
    SEND_FAIL(3),
    RECALLED(4),
    DELETED(5),
    LOCAL_IMPORTED(6),
    VIOLATION(7);

    private static final EnumEntries<MessageStatus> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int value;

    MessageStatus(int value) {
        this.value = value;
    }

    public static EnumEntries<MessageStatus> getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
