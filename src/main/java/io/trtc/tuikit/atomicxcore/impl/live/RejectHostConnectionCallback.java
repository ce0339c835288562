/*
 * Relays the engine's answer to rejecting a host connection. The result is logged through the
 * LanriTor store's logger and forwarded to an optional CompletionHandler. Neither path touches the
 * store's flows, and a null handler means the outcome is only logged.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;
import kotlin.jvm.internal.Intrinsics;

public final class RejectHostConnectionCallback implements TUIRoomDefine.ActionCallback {
    public final CompletionHandler handler;
    public final LanriTorStoreImpl store;

    public RejectHostConnectionCallback(LanriTorStoreImpl lanriTorStoreImpl, CompletionHandler completionHandler) {
        this.store = lanriTorStoreImpl;
        this.handler = completionHandler;
    }

    @Override // com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback
    public void onError(TUICommonDefine.Error error, String message) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(message, "s");
        // The error enum is logged and forwarded as its integer value. The message must be
        // non-null, or the check above throws.
        this.store.logger.log(2, "Response: rejectHostConnection failed code=" + error.getValue() + ", message=" + message);
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            completionHandler.onFailure(error.getValue(), message);
        }
    }

    @Override // com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback
    public void onSuccess() {
        TranscriberLog.log(this.store.logger, "Response: rejectHostConnection success", "message", 0, "Response: rejectHostConnection success");
        CompletionHandler completionHandler = this.handler;
        // Success carries no data, so the handler receives only the call itself.
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
