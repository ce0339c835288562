/*
 * Logs the room engine's playback progress for a user's stream to the owning LiveCoreView's
 * logger, with each line tagged by the view's oid.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

public final class LivePlayCallback implements TUIRoomDefine.PlayCallback {
    public final LiveCoreView coreView;

    public LivePlayCallback(LiveCoreView liveCoreView) {
        this.coreView = liveCoreView;
    }

    @Override
    public final void onLoading(String userId) {
        TuikitLogger logger = this.coreView.getLogger$atomicxcore_release();
        logger.log(0, "oid:" + this.coreView.getOid$atomicxcore_release() + ", onLoading:userId" + userId);
    }

    @Override
    public final void onPlayError(String userId, TUICommonDefine.Error error, String message) {
        TuikitLogger logger = this.coreView.getLogger$atomicxcore_release();
        // Errors are logged at level 2, whereas loading and playing use level 0, and they carry
        // the error and message; no retry or view change follows.
        logger.log(2, "oid:" + this.coreView.getOid$atomicxcore_release() + ", onPlayError:userId" + userId + ", error" + error + ", message" + message);
    }

    @Override
    public final void onPlaying(String userId) {
        TuikitLogger logger = this.coreView.getLogger$atomicxcore_release();
        logger.log(0, "oid:" + this.coreView.getOid$atomicxcore_release() + ", onPlaying:userId" + userId);
    }
}
