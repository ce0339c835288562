/*
 * Lists the media a call can carry, audio as code 0 and video as code 1, read through getValue.
 * getEntries exposes both constants as an EnumEntries list.
 */
package io.trtc.tuikit.atomicxcore.api.call;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CallMediaType {
    Audio(0),
    Video(1);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    public static EnumEntries<CallMediaType> getEntries() {
        return $ENTRIES;
    }

    CallMediaType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
