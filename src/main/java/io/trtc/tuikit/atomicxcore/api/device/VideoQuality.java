/*
 * Lists video resolution presets with codes 1 to 4 and decodes a code through a map built once in
 * the static block. Unmatched codes decode to QUALITY_360P. The static parse forwards to the
 * single Companion instance.
 */
package io.trtc.tuikit.atomicxcore.api.device;

import java.util.LinkedHashMap;
import java.util.Map;

public enum VideoQuality {
    QUALITY_360P(1),
    QUALITY_540P(2),
    QUALITY_720P(3),
    QUALITY_1080P(4);

    public static final Companion Companion = new Companion();

    private final int value;

    VideoQuality(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private static final Map<Integer, VideoQuality> valueMap;

    static {
        Map<Integer, VideoQuality> map = new LinkedHashMap<>();
        for (VideoQuality quality : VideoQuality.values()) {
            map.put(quality.value, quality);
        }
        valueMap = map;
    }

    public static VideoQuality parse(int value) {
        return Companion.parse(value);
    }

    public static final class Companion {
        private Companion() {}

        public VideoQuality parse(int value) {
            VideoQuality quality = valueMap.get(value);
            // No constant has code 0, so parse(0) gives QUALITY_360P by fallback, as does
            // parse(5); parse(4) gives QUALITY_1080P.
            return quality != null ? quality : QUALITY_360P;
        }
    }
}
