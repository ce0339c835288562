/*
 * Lists the two video stream kinds with integer codes. parse looks a code up in a map filled from
 * values() and returns CAMERA for any code it does not know.
 */
package io.trtc.tuikit.atomicxcore.api.view;

import java.util.LinkedHashMap;
import java.util.Map;

public enum VideoStreamType {
    CAMERA(0),   // Camera video stream
    SCREEN(1);  // Screen-sharing video stream

    private final int value;

    VideoStreamType(int value) {
        this.value = value;
    }

    public static final Companion Companion = new Companion();

    /**
     * Keyed by each constant's code, so 0 maps to CAMERA and 1 maps to SCREEN.
     */
    private static final Map<Integer, VideoStreamType> valueMap;
    static {
        valueMap = new LinkedHashMap<>();
        for (VideoStreamType streamType : values()) {
            valueMap.put(streamType.value, streamType);
        }
    }

    public static final VideoStreamType parse(int value) {
        return Companion.parse(value);
    }

    public final int getValue() {
        return value;
    }

    public static final class Companion {
        private Companion() {}

        public final VideoStreamType parse(int value) {
            VideoStreamType streamType = valueMap.get(value);
            if (streamType != null) {
                return streamType;
            }
            // An unmapped code such as 7 or -1 yields CAMERA, never null.
            return CAMERA;
        }
    }
}
