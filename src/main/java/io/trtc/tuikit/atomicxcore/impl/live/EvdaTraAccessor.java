package io.trtc.tuikit.atomicxcore.impl.live;

public abstract class EvdaTraAccessor {
    /**
     * Returns the value held by lazyLogger, cast to LiveListStoreImpl. The first call starts the
     * lazy initialization.
     */
    public static LiveListStoreImpl getStore() {
        return LiveListStoreImpl.Companion.getShared();
    }
}
