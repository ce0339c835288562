/*
 * Callbacks for when a live session starts, ends, or has its info changed.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import io.trtc.tuikit.atomicxcore.api.live.LiveInfo;

public interface LiveStateListener {
    void onLiveEnded(String liveID);

    void onLiveInfoChanged(LiveInfo liveInfo);

    void onLiveStarted(String liveID);
}
