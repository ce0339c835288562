/*
 * Relays the engine's answer to an accept-battle request. Each outcome is logged through the
 * battle store's logger and then passed to an optional CompletionHandler, and a null handler means
 * the result is only logged.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;
import kotlin.jvm.internal.Intrinsics;

public final class AcceptBattleCallback implements TUIRoomDefine.ActionCallback {
    public final CompletionHandler handler;
    public final BattleStoreImpl store;

    public AcceptBattleCallback(BattleStoreImpl battleStoreImpl, CompletionHandler completionHandler) {
        this.store = battleStoreImpl;
        this.handler = completionHandler;
    }

    @Override // com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback
    public void onError(TUICommonDefine.Error error, String message) {
        // Both arguments must be non-null, or the Kotlin check throws before anything is logged.
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(message, "s");
        this.store.logger.log(2, "Response: acceptBattle failed code=" + error.getValue() + ", message=" + message);
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            // The engine error is reduced to its integer value, so the caller sees the code and
            // the message but not the enum itself.
            completionHandler.onFailure(error.getValue(), message);
        }
    }

    @Override // com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback
    public void onSuccess() {
        TranscriberLog.log(this.store.logger, "Response: acceptBattle success", "message", 0, "Response: acceptBattle success");
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
