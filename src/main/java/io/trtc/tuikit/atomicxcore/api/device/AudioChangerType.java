/*
 * Lists voice-changer effects with int codes 0 to 11 and decodes a code back to its constant
 * through a map filled once at class initialization. Unknown codes decode to NONE, so callers
 * always get a usable constant. The static parse forwards to the single Companion instance.
 */
package io.trtc.tuikit.atomicxcore.api.device;

import java.util.LinkedHashMap;
import java.util.Map;

public enum AudioChangerType {
    NONE(0),
    CHILD(1),
    LITTLE_GIRL(2),
    MAN(3),
    HEAVY_METAL(4),
    COLD(5),
    FOREIGNER(6),
    TRAPPED_BEAST(7),
    FATSO(8),
    STRONG_CURRENT(9),
    HEAVY_MACHINERY(10),
    ETHEREAL(11);

    public static final Companion Companion = new Companion();

    private final int value;

    AudioChangerType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Every code is distinct, so each put adds a new key; if two constants shared a code, the
     * later one would replace the earlier one in the map.
     */
    private static final Map<Integer, AudioChangerType> valueMap;

    static {
        Map<Integer, AudioChangerType> map = new LinkedHashMap<>();
        for (AudioChangerType type : AudioChangerType.values()) {
            map.put(type.value, type);
        }
        valueMap = map;
    }

    public static AudioChangerType parse(int value) {
        return Companion.parse(value);
    }

    public static final class Companion {
        private Companion() {}

        public AudioChangerType parse(int value) {
            AudioChangerType type = valueMap.get(value);
            // Example: parse(11) gives ETHEREAL, while parse(12) gives NONE, the same as parse(0).
            return type != null ? type : NONE;
        }
    }
}
