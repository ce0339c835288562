/*
 * Reports the outcome of a takeSeat request from LiveSeatStoreImpl to the caller's optional
 * CompletionHandler, logging each outcome through the owner's logger first. Accept and cancel call
 * onSuccess, and error passes on the engine's code and message. Reject and timeout use the FAILED
 * code, with the engine's message or the fixed text "takeSeat timeout". Every path checks for a
 * null handler, so a call without one only logs.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;
import io.trtc.tuikit.atomicxcore.impl.gift.GiftLogger;

public final class TakeSeatCallback implements TUIRoomDefine.RequestCallback {
    /**
     * Used only for its logger.
     */
    public final LiveSeatStoreImpl owner;

    public final CompletionHandler handler;

    @Override // com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RequestCallback
    public final void onAccepted(String requestId, String userId) {
        TuikitLogger tuikitLogger = this.owner.logger;
        // Accept and cancel end in onSuccess. Reject, timeout and onError report a failure, so the
        // handler cannot tell accept and cancel apart. The log is the only place they
        // differ.
        GiftLogger.log("Response: takeSeat onAccepted with userID=", userId, tuikitLogger, "message", 0);
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }

    @Override // com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RequestCallback
    public final void onCancelled(String requestId, String userId) {
        TuikitLogger tuikitLogger = this.owner.logger;
        GiftLogger.log("Response: takeSeat onCancelled with userID=", userId, tuikitLogger, "message", 0);
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }

    @Override // com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RequestCallback
    public final void onError(String requestId, String userId, TUICommonDefine.Error error, String message) {
        TuikitLogger tuikitLogger = this.owner.logger;
        StringBuilder sb = new StringBuilder("Response: takeSeat onError with code=");
        sb.append(error.getValue());
        sb.append(", message=");
        sb.append(message);
        // Failures here are logged at the same level as successes, unlike the error path in
        // ExitHostConnectionCallback.
        tuikitLogger.logWithLevel(0, sb.toString());
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            completionHandler.onFailure(error.getValue(), message);
        }
    }

    @Override // com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RequestCallback
    public final void onRejected(String requestId, String userId, String message) {
        TuikitLogger tuikitLogger = this.owner.logger;
        StringBuilder sb = new StringBuilder("Response: takeSeat onRejected with userID=");
        sb.append(userId);
        sb.append(", message=");
        sb.append(message);
        tuikitLogger.logWithLevel(0, sb.toString());
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            // A rejection carries no engine error code, so the FAILED code is sent together with
            // the message that came with the rejection.
            completionHandler.onFailure(TUICommonDefine.Error.FAILED.getValue(), message);
        }
    }

    @Override // com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RequestCallback
    public final void onTimeout(String requestId, String userId) {
        TuikitLogger tuikitLogger = this.owner.logger;
        GiftLogger.log("Response: takeSeat onTimeout with userID=", userId, tuikitLogger, "message", 0);
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            // Same FAILED code as a rejection; only the message "takeSeat timeout" tells the two
            // apart for the handler.
            completionHandler.onFailure(TUICommonDefine.Error.FAILED.getValue(), "takeSeat timeout");
        }
    }

    /**
     * A new instance is created for each takeSeat call, so each request reports to its own
     * handler.
     */
    public TakeSeatCallback(LiveSeatStoreImpl liveSeatStoreImpl, CompletionHandler completionHandler) {
        this.owner = liveSeatStoreImpl;
        this.handler = completionHandler;
    }
}
