/*
 * Lists audio output routes with codes 0 and 1 and decodes a code through a map built once at
 * class initialization. Any code other than 1 ends as SPEAKERPHONE, because 0 maps there directly
 * and unmatched codes fall back to it.
 */
package io.trtc.tuikit.atomicxcore.api.device;

import java.util.LinkedHashMap;
import java.util.Map;

public enum AudioRoute {
    SPEAKERPHONE(0),
    EARPIECE(1);

    public static final Companion Companion = new Companion();

    private final int value;

    AudioRoute(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private static final Map<Integer, AudioRoute> valueMap;

    static {
        Map<Integer, AudioRoute> map = new LinkedHashMap<>();
        for (AudioRoute route : AudioRoute.values()) {
            map.put(route.value, route);
        }
        valueMap = map;
    }

    public static AudioRoute parse(int value) {
        return Companion.parse(value);
    }

    public static final class Companion {
        private Companion() {}

        public AudioRoute parse(int value) {
            AudioRoute route = valueMap.get(value);
            // Example: parse(1) gives EARPIECE, and parse(2) gives SPEAKERPHONE.
            return route != null ? route : SPEAKERPHONE;
        }
    }
}
