/*
 * Lists the named arrangements a call grid can use, from a single full-width cell to mixed
 * one-third and two-thirds splits.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.grid;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GridLayoutMode {
    FULL_WIDTH,
    ONE_THIRD,
    FIFTY_FIFTY,
    THREE_ONE_THIRDS,
    ONE_THIRD_TWO_THIRDS,
    TWO_THIRDS_ONE_THIRD_CENTER,
    TWO_THIRDS_ONE_THIRD_RIGHT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
