/*
 * Turns the integer code for a handled group application's outcome into an enum constant and back.
 * getValue gives the code. parse, whether called statically or through Companion, looks the code
 * up in a map built once when the class loads.
 */
package io.trtc.tuikit.atomicxcore.api.group;

import java.util.LinkedHashMap;
import java.util.Map;

public enum GroupApplicationHandledResult {
    /**
     * The application was rejected
     */
    REFUSED(0),
    /**
     * The application was accepted
     */
    AGREED(1);

    private final int value;

    GroupApplicationHandledResult(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static GroupApplicationHandledResult parse(int value) {
        return Companion.parse(value);
    }

    public static final Companion Companion = new Companion();

    private static final Map<Integer, GroupApplicationHandledResult> valueMap = new LinkedHashMap<>();

    static {
        // The map is filled here and not in the constructor because an enum constructor cannot
        // reach static fields. If two constants shared a code, the later one would win.
        for (GroupApplicationHandledResult type : values()) {
            valueMap.put(type.getValue(), type);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Companion {
        private Companion() {
        }

        public GroupApplicationHandledResult parse(int value) {
            GroupApplicationHandledResult type = valueMap.get(value);
            // Unknown codes fall back to REFUSED, so parse(7) returns REFUSED rather than null.
            return type != null ? type : REFUSED;
        }
    }
}
