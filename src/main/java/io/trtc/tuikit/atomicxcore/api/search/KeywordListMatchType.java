/*
 * Maps the keyword-list match modes OR and AND to the integer codes 0 and 1 and back again. Both
 * parse methods look codes up in one static table, which is built from the enum entries when the
 * class loads. Codes that are not in the table fall back to OR.
 */
package io.trtc.tuikit.atomicxcore.api.search;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.ranges.RangesKt;

public enum KeywordListMatchType {

    OR(0),

    AND(1);

    private final int value;

    KeywordListMatchType(int value) {
        this.value = value;
    }

    public static EnumEntries<KeywordListMatchType> getEntries() {
        return entries;
    }

    public int getValue() {
        return value;
    }

    /**
     * The lookup uses the value table, so parse(1) returns AND, while parse(5) and parse(-1) both
     * return OR.
     */
    public static KeywordListMatchType parse(int value) {
        KeywordListMatchType result = valueMap.get(value);
        return result != null ? result : OR;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * The lookup and the OR fallback are the same as in the static parse, so both entry points
         * agree for every code.
         */
        public KeywordListMatchType parse(int value) {
            KeywordListMatchType result = valueMap.get(value);
            return result != null ? result : OR;
        }
    }

    private static final EnumEntries<KeywordListMatchType> entries = EnumEntriesKt.enumEntries(values());

    private static final Map<Integer, KeywordListMatchType> valueMap;

    static {
        // Static initializers run in source order. The entries field above must be set before this
        // block runs, or getEntries would return null here.
        Iterable<KeywordListMatchType> types = getEntries();
        // There are 2 entries, and mapCapacity(2) gives 3, which is then raised to the floor of
        // 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(types, 10)), 16);
        Map<Integer, KeywordListMatchType> map = new LinkedHashMap<>(capacity);
        for (KeywordListMatchType type : types) {
            map.put(type.value, type);
        }
        valueMap = map;
    }
}
