/*
 * Static accessor that returns the shared RoomStoreManager held by its companion.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

public abstract class RoomHolderAccessor {
    public static RoomStoreManager getInstance() {
        return RoomStoreManager.Companion.getShared();
    }
}
