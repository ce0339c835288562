/*
 * Lists reverb effects with int codes 0 to 7 and decodes a code through a lookup map built once
 * when the class initializes. Anything unmatched returns NONE. The static parse and
 * Companion.parse are the same lookup reached two ways.
 */
package io.trtc.tuikit.atomicxcore.api.device;

import java.util.LinkedHashMap;
import java.util.Map;

public enum AudioReverbType {
    NONE(0),
    KTV(1),
    SMALL_ROOM(2),
    AUDITORIUM(3),
    DEEP(4),
    LOUD(5),
    METALLIC(6),
    MAGNETIC(7);

    public static final Companion Companion = new Companion();

    private final int value;

    AudioReverbType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The static block below fills this map after every constant is built, so a lookup made after
     * class initialization sees all eight codes.
     */
    private static final Map<Integer, AudioReverbType> valueMap;

    static {
        Map<Integer, AudioReverbType> map = new LinkedHashMap<>();
        for (AudioReverbType type : AudioReverbType.values()) {
            map.put(type.value, type);
        }
        valueMap = map;
    }

    public static AudioReverbType parse(int value) {
        return Companion.parse(value);
    }

    public static final class Companion {
        private Companion() {}

        public AudioReverbType parse(int value) {
            AudioReverbType type = valueMap.get(value);
            // Example: parse(2) gives SMALL_ROOM, while parse(8) or a negative code gives NONE,
            // the same as parse(0).
            return type != null ? type : NONE;
        }
    }
}
