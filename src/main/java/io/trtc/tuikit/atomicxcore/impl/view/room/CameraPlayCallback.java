/*
 * Play callback for remote camera streams that only logs. Loading and playing are logged at level
 * 0 and play errors at level 2, each with the user ID, through the owning RoomStreamManager's
 * logger.
 */
package io.trtc.tuikit.atomicxcore.impl.view.room;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;


public final class CameraPlayCallback implements TUIRoomDefine.PlayCallback {

    /**
     * Owner whose logger receives every event; it must be non-null, or each callback throws when
     * it tries to log.
     */
    public final RoomStreamManager manager;

    @Override
    public void onPlaying(String userId) {
        this.manager.logger.logWithLevel(0, "startPlayCameraStream onPlaying:userId:" + userId);
    }

    @Override
    public void onLoading(String userId) {
        this.manager.logger.logWithLevel(0, "startPlayCameraStream onLoading:userId:" + userId);
    }

    @Override
    public void onPlayError(String userId, TUICommonDefine.Error error, String message) {
        this.manager.logger.logWithLevel(2, "startPlayCameraStream onPlayError:userId" + userId + ", error" + error + ", message" + message);
    }

    public CameraPlayCallback(RoomStreamManager manager) {
        this.manager = manager;
    }
}
