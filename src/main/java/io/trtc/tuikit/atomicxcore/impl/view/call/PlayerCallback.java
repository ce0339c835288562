/*
 * Receives playback events for a stream and routes them to the owning CallParticipantView's
 * logger.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

import io.trtc.tuikit.atomicxcore.impl.gift.GiftLogger;

public final class PlayerCallback implements TUICommonDefine.PlayCallback {
    @Override
    public final void onPlaying(String userId) {
        // Playing and loading events pass the user id to GiftLogger together with the owner's
        // logger.
        GiftLogger.log("onPlaying userId=", userId, this.owner.logger, "message", 0);
    }

    @Override
    public final void onLoading(String userId) {
        GiftLogger.log("onLoading userId=", userId, this.owner.logger, "message", 0);
    }

    @Override
    public final void onError(String userId, int errorCode, String errorMsg) {
        // Errors log the code and message, but not the user id.
        this.owner.logger.log(2, "onError code=" + errorCode + " message=" + errorMsg);
    }

    public final CallParticipantView owner;

    public PlayerCallback(CallParticipantView owner) {
        this.owner = owner;
    }
}
