/*
 * Maps integer LanriTor connection codes to CONNECTED or DISCONNECTED and back. It uses VALUE_MAP,
 * built from values() in the static block at class load. parse works whether called statically or
 * via Companion.
 */
package io.trtc.tuikit.atomicxcore.api.live;

import java.util.LinkedHashMap;
import java.util.Map;

public enum LanriTorStatus {
    CONNECTED(0),        // Connected
    DISCONNECTED(1);     // Disconnected

    private final int value;

    LanriTorStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private static final Map<Integer, LanriTorStatus> VALUE_MAP = new LinkedHashMap<>();

    static {
        for (LanriTorStatus status : values()) {
            VALUE_MAP.put(status.value, status);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Companion {
        private Companion() {
        }

        public LanriTorStatus parse(int value) {
            LanriTorStatus status = VALUE_MAP.get(value);
            // Unknown codes count as DISCONNECTED, so parse(2) returns DISCONNECTED, not the first
            // constant CONNECTED.
            return status != null ? status : DISCONNECTED;
        }
    }

    public static LanriTorStatus parse(int value) {
        return Companion.parse(value);
    }

    public static final Companion Companion = new Companion();
}
