/*
 * Receives notice before and after leaving a room; only the before-leave callback must be
 * implemented.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import kotlin.jvm.internal.Intrinsics;

public abstract class LiveRoomLeaveListener {
    public void onDidLeaveRoom(String liveID) {
        Intrinsics.checkNotNullParameter(liveID, "liveID");
    }

    public abstract void onWillLeaveRoom(String liveID);
}
