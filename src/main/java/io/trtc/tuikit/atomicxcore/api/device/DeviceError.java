/*
 * Lists device error kinds with int codes 0 to 5 and decodes a code through a map filled once in
 * the static block. Unmatched codes decode to UNKNOWN_ERROR, not NO_ERROR, so an unexpected code
 * never reads as success. The static parse forwards to the Companion instance.
 */
package io.trtc.tuikit.atomicxcore.api.device;

import java.util.LinkedHashMap;
import java.util.Map;

public enum DeviceError {
    NO_ERROR(0),
    NO_DEVICE_DETECTED(1),
    NO_SYSTEM_PERMISSION(2),
    NOT_SUPPORT_CAPTURE(3),
    OCCUPIED_ERROR(4),
    UNKNOWN_ERROR(5);

    public static final Companion Companion = new Companion();

    private final int value;

    DeviceError(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private static final Map<Integer, DeviceError> valueMap;

    static {
        Map<Integer, DeviceError> map = new LinkedHashMap<>();
        for (DeviceError error : DeviceError.values()) {
            map.put(error.value, error);
        }
        valueMap = map;
    }

    public static DeviceError parse(int value) {
        return Companion.parse(value);
    }

    public static final class Companion {
        private Companion() {}

        public DeviceError parse(int value) {
            DeviceError error = valueMap.get(value);
            // Example: parse(0) gives NO_ERROR, while parse(-1) or parse(6) give UNKNOWN_ERROR,
            // the same as parse(5).
            return error != null ? error : UNKNOWN_ERROR;
        }
    }
}
