/*
 * Lists a two-state device status with codes 0 and 1 and decodes a code through a map filled once
 * in the static block. The static parse forwards to the Companion instance.
 */
package io.trtc.tuikit.atomicxcore.api.device;

import java.util.LinkedHashMap;
import java.util.Map;

public enum DeviceStatus {
    OFF(0),
    ON(1);

    public static final Companion Companion = new Companion();

    private final int value;

    DeviceStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private static final Map<Integer, DeviceStatus> valueMap;

    static {
        Map<Integer, DeviceStatus> map = new LinkedHashMap<>();
        for (DeviceStatus status : DeviceStatus.values()) {
            map.put(status.value, status);
        }
        valueMap = map;
    }

    public static DeviceStatus parse(int value) {
        return Companion.parse(value);
    }

    public static final class Companion {
        private Companion() {}

        public DeviceStatus parse(int value) {
            DeviceStatus status = valueMap.get(value);
            // Any code other than 1 ends as OFF. parse(0) matches OFF directly, and parse(2) or
            // parse(-1) fall back to it, so a bad code never reads as ON.
            return status != null ? status : OFF;
        }
    }
}
