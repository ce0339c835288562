/*
 * Lists ten message content kinds with codes 0 to 9, with UNKNOWN at 0. getValue returns a
 * constant's code, and getEntries returns the EnumEntries list created once when the class
 * initializes.
 */
package io.trtc.tuikit.atomicxcore.api.message;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MessageType {
    UNKNOWN(0),
    TEXT(1),
    IMAGE(2),
    VIDEO(3),
    SOUND(4),
    FILE(5),
    FACE(6),
    SYSTEM(7),
    CUSTOM(8),
    MERGED(9);

    private static final EnumEntries<MessageType> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int value;

    MessageType(int value) {
        this.value = value;
    }

    public static EnumEntries<MessageType> getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
