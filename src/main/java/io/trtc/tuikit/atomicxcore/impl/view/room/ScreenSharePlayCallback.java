package io.trtc.tuikit.atomicxcore.impl.view.room;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

/**
 * Playback callback for screen-share streams. It logs, and a failed start clears the last stream
 * so the next start is not skipped as a repeat.
 */
public final class ScreenSharePlayCallback implements TUIRoomDefine.PlayCallback {

    public final RoomStreamManager manager;

    public ScreenSharePlayCallback(RoomStreamManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPlaying(String userId) {
        manager.logger.logWithLevel(0, "startPlayScreenShareStream onPlaying:userId:" + userId);
    }

    @Override
    public void onLoading(String userId) {
        manager.logger.logWithLevel(0, "startPlayScreenShareStream onLoading:userId:" + userId);
    }

    @Override
    public void onPlayError(String userId, TUICommonDefine.Error error, String message) {
        manager.logger.logWithLevel(2, "startPlayScreenShareStream onPlayError:userId" + userId + ", error" + error + ", message" + message);
        manager.lastStreamInfo = null;
    }
}
