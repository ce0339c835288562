/*
 * Maps a group's integer join policy to an enum constant and back. parse, whether called
 * statically or via Companion, reads a map built once at class load from values().
 */
package io.trtc.tuikit.atomicxcore.api.group;

import java.util.LinkedHashMap;
import java.util.Map;

public enum GroupJoinOption {
    /**
     * Join the group is not allowed
     */
    FORBID(0),
    /**
     * Join the group requires administrator approval
     */
    AUTH(1),
    /**
     * Join the group does not require administrator approval
     */
    ANY(2);

    private final int value;

    GroupJoinOption(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static GroupJoinOption parse(int value) {
        return Companion.parse(value);
    }

    public static final Companion Companion = new Companion();

    private static final Map<Integer, GroupJoinOption> valueMap = new LinkedHashMap<>();

    static {
        // Each constant is keyed by its own code, so a repeated code would leave only the later
        // constant reachable.
        for (GroupJoinOption type : values()) {
            valueMap.put(type.getValue(), type);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Companion {
        private Companion() {
        }

        public GroupJoinOption parse(int value) {
            GroupJoinOption type = valueMap.get(value);
            // The fallback is ANY, not the first constant FORBID. So parse(5) and parse(-1) both
            // return ANY, while parse(0) returns FORBID.
            return type != null ? type : ANY;
        }
    }
}
