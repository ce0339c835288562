/*
 * Maps integer codes for why a battle ended to enum constants and back. VALUE_MAP is filled from
 * values() in the static block at class load, and parse reads it whether called statically or via
 * Companion.
 */
package io.trtc.tuikit.atomicxcore.api.live;

import java.util.LinkedHashMap;
import java.util.Map;

public enum BattleEndedReason {
    TIME_OVER(0),          // Ended due to the end of the battle time
    ALL_MEMBER_EXIT(1);    // Ended because all participants have exited the battle

    private final int value;

    BattleEndedReason(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private static final Map<Integer, BattleEndedReason> VALUE_MAP = new LinkedHashMap<>();

    static {
        for (BattleEndedReason reason : values()) {
            // The map is filled here because enum constructors cannot write static fields.
            VALUE_MAP.put(reason.value, reason);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Companion {
        private Companion() {
        }

        public BattleEndedReason parse(int value) {
            BattleEndedReason reason = VALUE_MAP.get(value);
            // Unknown codes fall back to TIME_OVER, so parse(3) returns TIME_OVER rather than
            // null.
            return reason != null ? reason : TIME_OVER;
        }
    }

    public static BattleEndedReason parse(int value) {
        return Companion.parse(value);
    }

    public static final Companion Companion = new Companion();
}
