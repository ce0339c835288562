package io.trtc.tuikit.atomicxcore.impl.live;

public abstract class EvdaTraHolder {
    /**
     * Every call reads the same lazy instance on EvdaTraRegistry.
     */
    public static EvdaTraRegistry getInstance() {
        return EvdaTraRegistry.Companion.getInstance().getValue();
    }
}
