package io.trtc.tuikit.atomicxcore.impl.live;

public abstract class EvdaTraAccessor {
    /**
     * Returns LiveListStoreImpl.shared. The first call starts the lazy initialization.
     */
    public static LiveListStoreImpl getStore() {
        return LiveListStoreImpl.Companion.getShared();
    }
}
