package io.trtc.tuikit.atomicxcore.impl.live;

/**
 * The one LiveListStoreImpl of the process.
 */
public abstract class LiveListStoreProvider {
    public static LiveListStoreImpl getInstance() {
        return LiveListStoreImpl.Companion.getShared();
    }
}
