/*
 * Lists network quality grades with codes 0 to 6 and decodes a code through a map built once in
 * the static block. Codes outside that range decode to UNKNOWN, not to the nearest grade. The
 * static parse forwards to the Companion instance.
 */
package io.trtc.tuikit.atomicxcore.api.device;

import java.util.LinkedHashMap;
import java.util.Map;

public enum NetworkQuality {
    UNKNOWN(0),
    EXCELLENT(1),
    GOOD(2),
    POOR(3),
    BAD(4),
    VERY_BAD(5),
    DOWN(6);

    public static final Companion Companion = new Companion();

    private final int value;

    NetworkQuality(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private static final Map<Integer, NetworkQuality> valueMap;

    static {
        Map<Integer, NetworkQuality> map = new LinkedHashMap<>();
        for (NetworkQuality quality : NetworkQuality.values()) {
            map.put(quality.value, quality);
        }
        valueMap = map;
    }

    public static NetworkQuality parse(int value) {
        return Companion.parse(value);
    }

    public static final class Companion {
        private Companion() {}

        public NetworkQuality parse(int value) {
            NetworkQuality quality = valueMap.get(value);
            // Example: parse(6) gives DOWN, but parse(7) gives UNKNOWN, not DOWN or VERY_BAD.
            return quality != null ? quality : UNKNOWN;
        }
    }
}
