/*
 * Each direction constant carries a fixed integer code from 1 to 3, which getValue returns.
 * getEntries returns the Kotlin entries list, built once from values() in declaration order.
 */
package io.trtc.tuikit.atomicxcore.api.message;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MessageFetchDirection {
    OLDER(1),
    NEWER(2),
    BOTH(3);

    private static final EnumEntries<MessageFetchDirection> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int value;

    MessageFetchDirection(int value) {
        this.value = value;
    }

    public static EnumEntries<MessageFetchDirection> getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
