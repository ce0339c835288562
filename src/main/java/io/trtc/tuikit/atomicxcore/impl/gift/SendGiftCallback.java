/*
 * Completes a sendGift request. The outcome is logged through the gift store's logger and then, if
 * the caller supplied a CompletionHandler, passed on as success or as failure with the SDK error
 * code and message.
 */
package io.trtc.tuikit.atomicxcore.impl.gift;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

import kotlin.jvm.internal.Intrinsics;

public final class SendGiftCallback implements TUIRoomDefine.ActionCallback {
    public final GiftStoreImpl store;
    /**
     * May be null; each outcome is still logged, and only the forwarding is skipped.
     */
    public final CompletionHandler callback;

    public SendGiftCallback(GiftStoreImpl giftStore, CompletionHandler completionHandler) {
        this.store = giftStore;
        this.callback = completionHandler;
    }

    @Override
    public final void onError(TUICommonDefine.Error error, String message) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(message, "message");
        TuikitLogger logger = store.logger;
        String logMessage = "Response: sendGift failed code=" + error.getValue() + ", message=" + message;
        Intrinsics.checkNotNullParameter(logMessage, "message");
        // Failures are written at level 2 with the numeric code, e.g. code 7 with message busy
        // logs "Response: sendGift failed code=7, message=busy".
        logger.logWithLevel(2, logMessage);
        CompletionHandler completionHandler = this.callback;
        if (completionHandler != null) {
            completionHandler.onFailure(error.getValue(), message);
        }
    }

    @Override
    public final void onSuccess() {
        // The success line goes through TranscriberLog with the store's logger before the handler
        // is told.
        TranscriberLog.log(this.store.logger, "Response: sendGift success", "message", 0,
                "Response: sendGift success");
        CompletionHandler completionHandler = this.callback;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
