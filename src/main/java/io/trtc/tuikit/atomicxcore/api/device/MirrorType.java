/*
 * Lists mirroring modes with codes 0 to 2 and decodes a code through a map filled once when the
 * class initializes. Unmatched codes decode to AUTO. The static parse is a shortcut to the single
 * Companion instance.
 */
package io.trtc.tuikit.atomicxcore.api.device;

import java.util.LinkedHashMap;
import java.util.Map;

public enum MirrorType {
    AUTO(0),
    ENABLE(1),
    DISABLE(2);

    public static final Companion Companion = new Companion();

    private final int value;

    MirrorType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private static final Map<Integer, MirrorType> valueMap;

    static {
        Map<Integer, MirrorType> map = new LinkedHashMap<>();
        for (MirrorType type : MirrorType.values()) {
            map.put(type.value, type);
        }
        valueMap = map;
    }

    public static MirrorType parse(int value) {
        return Companion.parse(value);
    }

    public static final class Companion {
        private Companion() {}

        public MirrorType parse(int value) {
            MirrorType type = valueMap.get(value);
            // Example: parse(1) gives ENABLE, while parse(3) gives AUTO, the same as parse(0).
            return type != null ? type : AUTO;
        }
    }
}
