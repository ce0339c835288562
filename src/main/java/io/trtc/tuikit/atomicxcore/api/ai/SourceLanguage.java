/*
 * Lists the transcriber's source-language choices, each paired with a short code string that
 * getValue returns. getEntries exposes all the constants as a Kotlin EnumEntries list built once
 * at class load.
 */
package io.trtc.tuikit.atomicxcore.api.ai;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SourceLanguage {
    CHINESE_ENGLISH("zh_en"),
    CHINESE("zh"),
    ENGLISH("en");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    public static EnumEntries<SourceLanguage> getEntries() {
        return $ENTRIES;
    }

    SourceLanguage(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
