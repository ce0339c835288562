/*
 * Names the two view roles, play and push, which carry no numeric code. getEntries exposes them as
 * Kotlin EnumEntries.
 */
package io.trtc.tuikit.atomicxcore.api.view;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CoreViewType {
    PLAY_VIEW,
    PUSH_VIEW;

    public static EnumEntries<CoreViewType> getEntries() {
        return entries;
    }

    private final static EnumEntries<CoreViewType> entries = EnumEntriesKt.enumEntries(values());
}
