/*
 * Turns the room engine's reply to an exit-host-connection action into a log entry and a call on
 * the caller's optional CompletionHandler. On onError it logs the engine's numeric error code and
 * message through the host's logger and passes the same code and message to onFailure. On
 * onSuccess it logs a fixed success line and calls onSuccess. With a null handler, only the log is
 * written.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

public final class ExitHostConnectionCallback implements TUIRoomDefine.ActionCallback {
    /**
     * Used only for its logger, which both outcomes write through.
     */
    public final LanriTorStoreImpl host;

    public final CompletionHandler handler;

    @Override // com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback
    public final void onError(TUICommonDefine.Error error, String message) {
        TuikitLogger tuikitLogger = this.host.logger;
        StringBuilder sb = new StringBuilder("Response: exitHostConnection failed code=");
        sb.append(error.getValue());
        sb.append(", message=");
        sb.append(message);
        tuikitLogger.logWithLevel(2, sb.toString());
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            completionHandler.onFailure(error.getValue(), message);
        }
    }

    @Override // com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback
    public final void onSuccess() {
        TranscriberLog.log(this.host.logger, "Response: exitHostConnection success", "message", 0, "Response: exitHostConnection success");
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }

    public ExitHostConnectionCallback(LanriTorStoreImpl lanriTorStoreImpl, CompletionHandler completionHandler) {
        this.host = lanriTorStoreImpl;
        this.handler = completionHandler;
    }
}
