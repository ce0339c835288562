/*
 * Receives the room engine's result for one sendTextMessage call made by BarrageStoreImpl. It logs
 * success at level 0 or failure at level 2 with the error code through the store's logger. The
 * result is then forwarded to the caller's CompletionHandler, which may be null.
 */
package io.trtc.tuikit.atomicxcore.impl.barrage;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

import kotlin.jvm.internal.Intrinsics;

public final class TextMessageCallback implements TUIRoomDefine.SendTextMessageCallback {
    public final CompletionHandler handler;
    public final BarrageStoreImpl store;

    public TextMessageCallback(BarrageStoreImpl store, CompletionHandler completionHandler) {
        this.store = store;
        this.handler = completionHandler;
    }

    @Override
    public void onSuccess(TUIRoomDefine.RoomTextMessage message) {
        // The message argument from the engine is not used; the null check inside TranscriberLog
        // is on the constant text, so it always passes.
        TranscriberLog.log(store.logger, "Response: sendTextMessage success", "message", 0,
                "Response: sendTextMessage success");
        CompletionHandler handler = this.handler;
        if (handler == null) {
            return;
        }
        handler.onSuccess();
    }

    @Override
    public void onError(TUICommonDefine.Error error, String message) {
        // A null error or message from the engine throws before logging, so the caller's handler
        // then gets no result.
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(message, "message");
        TuikitLogger logger = store.logger;
        logger.logWithLevel(2, "Response: sendTextMessage failed code=" + error.getValue() + ", message=" + message);
        CompletionHandler handler = this.handler;
        if (handler == null) {
            return;
        }
        // The numeric value of the error enum becomes the failure code reported to the caller.
        handler.onFailure(error.getValue(), message);
    }
}
