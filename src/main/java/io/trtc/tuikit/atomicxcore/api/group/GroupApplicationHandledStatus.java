/*
 * Translates the integer handling state of a group application into an enum constant and back.
 * parse, whether called statically or via Companion, reads a code-to-constant map filled once at
 * class load from values().
 */
package io.trtc.tuikit.atomicxcore.api.group;

import java.util.LinkedHashMap;
import java.util.Map;

public enum GroupApplicationHandledStatus {
    /**
     * The application is unhandled
     */
    UNHANDLED(0),
    /**
     * The application has been processed by someone else
     */
    BY_OTHER(1),
    /**
     * Processed by yourself
     */
    BY_MYSELF(2);

    private final int value;

    GroupApplicationHandledStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static GroupApplicationHandledStatus parse(int value) {
        return Companion.parse(value);
    }

    public static final Companion Companion = new Companion();

    private static final Map<Integer, GroupApplicationHandledStatus> valueMap = new LinkedHashMap<>();

    static {
        // The map is filled here rather than in the constructor, since an enum constructor cannot
        // reach static fields. A repeated code would keep the later constant.
        for (GroupApplicationHandledStatus type : values()) {
            valueMap.put(type.getValue(), type);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Companion {
        private Companion() {
        }

        public GroupApplicationHandledStatus parse(int value) {
            GroupApplicationHandledStatus type = valueMap.get(value);
            // Unknown codes read as UNHANDLED, so parse(9) yields UNHANDLED.
            return type != null ? type : UNHANDLED;
        }
    }
}
