/*
 * Gives each of seven media file kinds an explicit code from 0 to 6, read by getValue. Because the
 * code is stored rather than taken from ordinal(), reordering the constants would not change any
 * constant's code.
 */
package io.trtc.tuikit.atomicxcore.api.message;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MessageMediaFileType {
    THUMB_IMAGE(0),
    LARGE_IMAGE(1),
    ORIGINAL_IMAGE(2),
    VIDEO_SNAPSHOT(3),
    VIDEO(4),
    SOUND(5),
    FILE(6);

    private static final EnumEntries<MessageMediaFileType> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int value;

    MessageMediaFileType(int value) {
        this.value = value;
    }

    public static EnumEntries<MessageMediaFileType> getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
