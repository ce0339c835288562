/*
 * Receives the room engine's result for one sendCustomMessage call made by BarrageStoreImpl. It
 * logs the result with the store's logger and passes it to the caller's CompletionHandler when one
 * was supplied. Success is logged at level 0, failures at level 2 with the numeric error code.
 */
package io.trtc.tuikit.atomicxcore.impl.barrage;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

import kotlin.jvm.internal.Intrinsics;

public final class CustomMessageCallback implements TUIRoomDefine.SendCustomMessageCallback {
    public final CompletionHandler handler;
    public final BarrageStoreImpl store;

    public CustomMessageCallback(BarrageStoreImpl store, CompletionHandler completionHandler) {
        this.store = store;
        this.handler = completionHandler;
    }

    @Override
    public void onSuccess(TUIRoomDefine.RoomCustomMessage message) {
        // The null check inside TranscriberLog is on this constant text, so it always passes.
        TranscriberLog.log(store.logger, "Response: sendCustomMessage success", "message", 0,
                "Response: sendCustomMessage success");
        CompletionHandler handler = this.handler;
        if (handler == null) {
            return;
        }
        handler.onSuccess();
    }

    @Override
    public void onError(TUICommonDefine.Error error, String message) {
        // Both arguments are checked before anything is logged; a null from the engine throws here
        // and the caller's handler is not called.
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(message, "message");
        TuikitLogger logger = store.logger;
        logger.logWithLevel(2, "Response: sendCustomMessage failed code=" + error.getValue() + ", message=" + message);
        CompletionHandler handler = this.handler;
        if (handler == null) {
            return;
        }
        // The error enum is turned into its integer value so it fits the CompletionHandler failure
        // signature.
        handler.onFailure(error.getValue(), message);
    }
}
