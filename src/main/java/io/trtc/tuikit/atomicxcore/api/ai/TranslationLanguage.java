/*
 * Lists the target languages for translation, each tied to a two-letter ISO 639-1 code string that
 * getValue returns.
 */
package io.trtc.tuikit.atomicxcore.api.ai;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TranslationLanguage {
    CHINESE("zh"),
    ENGLISH("en"),
    VIETNAMESE("vi"),
    JAPANESE("ja"),
    KOREAN("ko"),
    INDONESIAN("id"),
    THAI("th"),
    PORTUGUESE("pt"),
    ARABIC("ar"),
    SPANISH("es"),
    FRENCH("fr"),
    MALAY("ms"),
    GERMAN("de"),
    ITALIAN("it"),
    RUSSIAN("ru");

    /**
     * Built from values() during static initialization, after every constant exists, so the list
     * holds all fifteen in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    public static EnumEntries<TranslationLanguage> getEntries() {
        return $ENTRIES;
    }

    TranslationLanguage(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
