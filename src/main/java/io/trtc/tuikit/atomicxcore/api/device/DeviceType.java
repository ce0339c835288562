/*
 * Lists capture device kinds with codes 0 to 2 and decodes a code through a lookup map built once
 * at class initialization, with MICROPHONE as the fallback.
 */
package io.trtc.tuikit.atomicxcore.api.device;

import java.util.LinkedHashMap;
import java.util.Map;

public enum DeviceType {
    MICROPHONE(0),
    CAMERA(1),
    SCREEN_SHARE(2);

    public static final Companion Companion = new Companion();

    private final int value;

    DeviceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Keyed by each constant's code and read by Companion.parse; the static block fills it only
     * after all constants are built.
     */
    private static final Map<Integer, DeviceType> valueMap;

    static {
        Map<Integer, DeviceType> map = new LinkedHashMap<>();
        for (DeviceType type : DeviceType.values()) {
            map.put(type.value, type);
        }
        valueMap = map;
    }

    public static DeviceType parse(int value) {
        return Companion.parse(value);
    }

    public static final class Companion {
        private Companion() {}

        public DeviceType parse(int value) {
            DeviceType type = valueMap.get(value);
            // Example: parse(2) gives SCREEN_SHARE, while parse(3) gives MICROPHONE, which cannot
            // be told apart from parse(0).
            return type != null ? type : MICROPHONE;
        }
    }
}
