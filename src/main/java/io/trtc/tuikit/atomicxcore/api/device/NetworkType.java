/*
 * Lists network connection kinds with codes 0 to 2 and decodes a code through a map filled once at
 * class initialization. Unmatched codes fall back to UNKNOWN. Both parse entry points share the
 * map.
 */
package io.trtc.tuikit.atomicxcore.api.device;

import java.util.LinkedHashMap;
import java.util.Map;

public enum NetworkType {
    UNKNOWN(0),
    WIFI(1),
    CELLULAR(2);

    public static final Companion Companion = new Companion();

    private final int value;

    NetworkType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private static final Map<Integer, NetworkType> valueMap;

    static {
        Map<Integer, NetworkType> map = new LinkedHashMap<>();
        for (NetworkType type : NetworkType.values()) {
            map.put(type.value, type);
        }
        valueMap = map;
    }

    public static NetworkType parse(int value) {
        return Companion.parse(value);
    }

    public static final class Companion {
        private Companion() {}

        public NetworkType parse(int value) {
            NetworkType type = valueMap.get(value);
            // Example: parse(1) gives WIFI, while parse(3) gives UNKNOWN, the same as parse(0).
            return type != null ? type : UNKNOWN;
        }
    }
}
