/*
 * Three contact presence states that carry no code values. getEntries returns them in declaration
 * order: UNKNOWN, ONLINE, OFFLINE.
 */
package io.trtc.tuikit.atomicxcore.api.contact;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContactOnlineStatus {
    UNKNOWN,
    ONLINE,
    OFFLINE;

    private static final EnumEntries $ENTRIES;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries<ContactOnlineStatus> getEntries() {
        return $ENTRIES;
    }

}
