/*
 * Maps integer device control policy codes to enum constants and back. VALUE_MAP is built from
 * values() at class load and is read by parse, whether called statically or via Companion.
 */
package io.trtc.tuikit.atomicxcore.api.live;

import java.util.LinkedHashMap;
import java.util.Map;

public enum DeviceControlPolicy {
    UNLOCK_ONLY(1);

    private final int value;

    DeviceControlPolicy(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private static final Map<Integer, DeviceControlPolicy> VALUE_MAP = new LinkedHashMap<>();

    static {
        for (DeviceControlPolicy policy : values()) {
            VALUE_MAP.put(policy.value, policy);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Companion {
        private Companion() {
        }

        public DeviceControlPolicy parse(int value) {
            DeviceControlPolicy policy = VALUE_MAP.get(value);
            // UNLOCK_ONLY is both the sole constant and the fallback, so every input, such as
            // parse(0) or parse(1), returns UNLOCK_ONLY.
            return policy != null ? policy : UNLOCK_ONLY;
        }
    }

    public static DeviceControlPolicy parse(int value) {
        return Companion.parse(value);
    }

    public static final Companion Companion = new Companion();
}
