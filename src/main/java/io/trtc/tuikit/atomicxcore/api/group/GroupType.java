package io.trtc.tuikit.atomicxcore.api.group;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values are the exact IM group type names, so their spelling and case matter.
 */
public enum GroupType {
    /**
     * Work group
     */
    WORK("Work"),
    /**
     * The public group, corresponding to Public in IM Group Type
     */
    PUBLIC("Public"),
    /**
     * The meeting group, corresponding to Meeting in IM Group Type
     */
    MEETING("Meeting"),
    /**
     * The live group, corresponding to AVChatRoom in IM Group Type
     */
    AVCHATROOM("AVChatRoom"),
    /**
     * The community group, corresponding to Community in IM Group Type
     */
    COMMUNITY("Community");

    private final String value;

    GroupType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Lookup is exact and case-sensitive: "public", or null, falls back to WORK; the result is
     * never null.
     */
    public static GroupType parse(String value) {
        return Companion.parse(value);
    }

    public static final Companion Companion = new Companion();

    private static final Map<String, GroupType> valueMap = new LinkedHashMap<>();

    static {
        // Keys are the string values, so two constants sharing one string would collide.
        for (GroupType type : values()) {
            valueMap.put(type.getValue(), type);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Companion {
        private Companion() {
            // Private constructor to prevent instantiation
        }

        public GroupType parse(String value) {
            GroupType type = valueMap.get(value);
            return type != null ? type : WORK;
        }
    }
}
