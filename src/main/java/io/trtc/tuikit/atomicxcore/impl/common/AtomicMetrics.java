/*
 * Lists UI component kinds, each with a fixed integer code that DataReport.reportAtomicMetrics
 * sends as UIComponentType, for example 1001 for MESSAGE_LIST.
 */
package io.trtc.tuikit.atomicxcore.impl.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AtomicMetrics {

    MESSAGE_LIST(1001),
    MESSAGE_INPUT(1002),
    MESSAGE_ACTION(1003),
    CONVERSATION_LIST(1004),
    CONVERSATION_GROUP(1005),
    SEARCH(1006),
    CONTACT(1007),
    GROUP(1008),
    GROUP_MEMBER(1009),
    CALL(1301),
    AI_TRANSCRIBER(1401);

    /**
     * The list is built once from values(), so getEntries returns one shared list instead of
     * copying a new array on each call.
     */
    private static final EnumEntries<AtomicMetrics> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int value;

    AtomicMetrics(int value) {
        this.value = value;
    }

    public static EnumEntries<AtomicMetrics> getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
