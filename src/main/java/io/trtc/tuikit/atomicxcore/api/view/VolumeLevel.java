/*
 * Grades volume in five steps coded 0 to 4. parse maps a code back through a lookup map and falls
 * back to Low, not Mute, for any unknown code.
 */
package io.trtc.tuikit.atomicxcore.api.view;

import java.util.LinkedHashMap;
import java.util.Map;

public enum VolumeLevel {
    Mute(0),
    Low(1),
    Medium(2),
    High(3),
    Peak(4);

    private final int mValue;

    VolumeLevel(int value) {
        this.mValue = value;
    }

    public static final Companion Companion = new Companion();

    /**
     * Filled from values(), so codes 0 to 4 map to Mute through Peak.
     */
    private static final Map<Integer, VolumeLevel> valueMap = new LinkedHashMap<>();

    static {
        for (VolumeLevel volumeLevel : values()) {
            valueMap.put(volumeLevel.mValue, volumeLevel);
        }
    }

    public static final VolumeLevel parse(int value) {
        return Companion.parse(value);
    }

    public int getValue() {
        return mValue;
    }

    public static final class Companion {
        private Companion() {}

        public final VolumeLevel parse(int value) {
            VolumeLevel volumeLevel = valueMap.get(value);
            if (volumeLevel != null) {
                return volumeLevel;
            }
            // An out-of-range code such as 9 or -1 yields Low, while parse(0) still returns Mute.
            return Low;
        }
    }
}
