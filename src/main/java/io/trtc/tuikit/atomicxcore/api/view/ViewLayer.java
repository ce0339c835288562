/*
 * Names the two layers a view can sit in, with integer codes. parse maps a code back through a
 * lookup map and returns FOREGROUND for any unknown code.
 */
package io.trtc.tuikit.atomicxcore.api.view;

import java.util.LinkedHashMap;
import java.util.Map;

public enum ViewLayer {
    FOREGROUND(0), // Default, view is in the foreground
    BACKGROUND(1); // Background mode

    private final int mValue;

    ViewLayer(int value) {
        this.mValue = value;
    }

    public static final Companion Companion = new Companion();

    /**
     * Filled in the static block from values(); parse only reads it afterwards.
     */
    private static final Map<Integer, ViewLayer> valueMap = new LinkedHashMap<>();

    static {
        for (ViewLayer viewLayer : values()) {
            valueMap.put(viewLayer.mValue, viewLayer);
        }
    }

    public static final ViewLayer parse(int value) {
        return Companion.parse(value);
    }

    public int getValue() {
        return mValue;
    }

    public static final class Companion {
        private Companion() {}

        public final ViewLayer parse(int value) {
            ViewLayer viewLayer = valueMap.get(value);
            if (viewLayer != null) {
                return viewLayer;
            }
            // An unmapped code such as 2 yields FOREGROUND rather than null.
            return FOREGROUND;
        }
    }
}
