package io.trtc.tuikit.atomicxcore.impl.live;

public abstract class EvdaTraHolder {
    /**
     * Every call reads the same storeHolder field on EvdaTraRegistry.
     */
    public static EvdaTraRegistry getInstance() {
        return EvdaTraRegistry.Companion.getInstance().getValue();
    }
}
