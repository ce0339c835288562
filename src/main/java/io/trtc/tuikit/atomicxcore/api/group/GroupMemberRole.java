/*
 * Maps the integer role codes of group members to enum constants and back. The codes step by 100
 * from MEMBER to OWNER, with ALL at 0. parse, whether called statically or via Companion, uses a
 * lookup map built at class load.
 */
package io.trtc.tuikit.atomicxcore.api.group;

import java.util.LinkedHashMap;
import java.util.Map;

public enum GroupMemberRole {
    /**
     * All roles
     */
    ALL(0),
    /**
     * Member
     */
    MEMBER(200),
    /**
     * Group admin
     */
    ADMIN(300),
    /**
     * Group owner
     */
    OWNER(400);

    private final int value;

    GroupMemberRole(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static GroupMemberRole parse(int value) {
        return Companion.parse(value);
    }

    public static final Companion Companion = new Companion();

    private static final Map<Integer, GroupMemberRole> valueMap = new LinkedHashMap<>();

    static {
        for (GroupMemberRole type : values()) {
            valueMap.put(type.getValue(), type);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Companion {
        private Companion() {
        }

        public GroupMemberRole parse(int value) {
            GroupMemberRole type = valueMap.get(value);
            // Codes that match no role, such as 100 or 250, fall back to MEMBER, while parse(0)
            // still returns ALL.
            return type != null ? type : MEMBER;
        }
    }
}
