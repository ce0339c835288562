/*
 * Maps the two forward modes to the integer codes 0 and 1, which getValue reads. Unlike the room
 * enums, it has no lookup from a code back to a constant.
 */
package io.trtc.tuikit.atomicxcore.api.message;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MessageForwardType {
    SEPARATE(0),
    MERGED(1);

    private static final EnumEntries<MessageForwardType> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int value;

    MessageForwardType(int value) {
        this.value = value;
    }

    public static EnumEntries<MessageForwardType> getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
