package io.trtc.tuikit.atomicxcore.impl.live;

import kotlin.jvm.internal.Intrinsics;

/**
 * Subclasses must implement onWillLeaveRoom. onDidLeaveRoom does nothing by default but rejects a
 * null ID.
 */
public abstract class LiveRoomLeaveListener {
    public void onDidLeaveRoom(String str) {
        Intrinsics.checkNotNullParameter(str, "liveID");
    }

    public abstract void onWillLeaveRoom(String str);
}
