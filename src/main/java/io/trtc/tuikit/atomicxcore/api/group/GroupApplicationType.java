package io.trtc.tuikit.atomicxcore.api.group;

import java.util.LinkedHashMap;
import java.util.Map;

public enum GroupApplicationType {
    /**
     * Request to join the group, approved by an administrator
     */
    JOIN_APPROVED_BY_ADMIN(0),
    /**
     * Invitation to join the group, approved by the invitee
     */
    INVITE_APPROVED_BY_INVITEE(1),
    /**
     * Invitation to join the group, approved by an administrator
     */
    INVITE_APPROVED_BY_ADMIN(2);

    private final int value;

    GroupApplicationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Never returns null; unknown values fall back to JOIN_APPROVED_BY_ADMIN, so an unrecognized
     * type reads as a join request.
     */
    public static GroupApplicationType parse(int value) {
        return Companion.parse(value);
    }

    public static final Companion Companion = new Companion();

    private static final Map<Integer, GroupApplicationType> valueMap = new LinkedHashMap<>();

    static {
        // Built at class load from the declared values; a duplicate value keeps the last constant.
        for (GroupApplicationType type : values()) {
            valueMap.put(type.getValue(), type);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Companion {
        private Companion() {
        }

        public GroupApplicationType parse(int value) {
            GroupApplicationType type = valueMap.get(value);
            return type != null ? type : JOIN_APPROVED_BY_ADMIN;
        }
    }
}
