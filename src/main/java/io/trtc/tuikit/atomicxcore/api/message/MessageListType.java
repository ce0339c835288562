/*
 * Pairs four list kinds with the integer codes 0 through 3, exposed by getValue. ENTRIES is built
 * once from values(), so getEntries returns the same shared list on every call.
 */
package io.trtc.tuikit.atomicxcore.api.message;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MessageListType {
    HISTORY(0),
    PINNED(1),
    REPLIED(2),
    MERGED(3);

    private static final EnumEntries<MessageListType> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int value;

    MessageListType(int value) {
        this.value = value;
    }

    public static EnumEntries<MessageListType> getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
