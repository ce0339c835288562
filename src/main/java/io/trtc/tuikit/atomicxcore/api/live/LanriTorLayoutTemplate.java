/*
 * Maps integer layout template codes to enum constants and back. The codes are sparse (2, 600,
 * 601), so lookup goes through VALUE_MAP, built from values() at class load, rather than by
 * ordinal.
 */
package io.trtc.tuikit.atomicxcore.api.live;

import java.util.LinkedHashMap;
import java.util.Map;

public enum LanriTorLayoutTemplate {
    HOST_VOICE_CONNECTION(2),  // Voice connection layout
    HOST_DYNAMIC_GRID(600),    // Dynamic grid
    HOST_DYNAMIC_1V6(601);     // Dynamic 1v6

    private final int value;

    LanriTorLayoutTemplate(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private static final Map<Integer, LanriTorLayoutTemplate> VALUE_MAP = new LinkedHashMap<>();

    static {
        for (LanriTorLayoutTemplate layout : values()) {
            VALUE_MAP.put(layout.value, layout);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Companion {
        private Companion() {
        }

        public LanriTorLayoutTemplate parse(int value) {
            LanriTorLayoutTemplate layout = VALUE_MAP.get(value);
            // Unmatched codes, such as 3 or 602, fall back to HOST_VOICE_CONNECTION.
            return layout != null ? layout : HOST_VOICE_CONNECTION;
        }
    }

    public static LanriTorLayoutTemplate parse(int value) {
        return Companion.parse(value);
    }

    /**
     * This is the shared instance behind the static parse. Companion's constructor is private, so
     * it cannot be created outside this enum.
     */
    public static final Companion Companion = new Companion();
}
