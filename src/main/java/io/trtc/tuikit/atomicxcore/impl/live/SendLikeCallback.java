/*
 * Passes the engine's result for a like send back to the caller. Each outcome is first logged
 * through the like store's logger, then forwarded to an optional CompletionHandler.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;
import kotlin.jvm.internal.Intrinsics;

public final class SendLikeCallback implements TUIRoomDefine.ActionCallback {
    /**
     * May be null; both result paths then only log.
     */
    public final CompletionHandler completionHandler;
    public final LikeStoreImpl store;

    public SendLikeCallback(LikeStoreImpl likeStoreImpl, CompletionHandler completionHandler) {
        this.store = likeStoreImpl;
        this.completionHandler = completionHandler;
    }

    @Override
    public final void onSuccess() {
        TranscriberLog.log(this.store.logger, "Response: sendLike success", "message", 0, "Response: sendLike success");
        CompletionHandler handler = this.completionHandler;
        if (handler != null) {
            handler.onSuccess();
        }
    }

    @Override
    public final void onError(TUICommonDefine.Error error, String message) {
        // A null error or message throws before logging or calling back.
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(message, "message");
        TuikitLogger logger = this.store.logger;
        // The engine error is reduced to its numeric value, which is logged and then handed to the
        // caller as the failure code along with the engine's message.
        logger.log(2, "Response: sendLike failed code=" + error.getValue() + ", message=" + message);
        CompletionHandler handler = this.completionHandler;
        if (handler != null) {
            handler.onFailure(error.getValue(), message);
        }
    }
}
