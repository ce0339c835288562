/*
 * Completion callback for a reject-battle call that logs the engine outcome on the store's logger
 * and relays it to an optional CompletionHandler, mapping the error enum to its integer value.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;

public final class RejectBattleCallback implements TUIRoomDefine.ActionCallback {

    public final BattleStoreImpl store;
    /**
     * When null, success and failure are logged but reported to no one.
     */
    public final CompletionHandler completionHandler;

    public RejectBattleCallback(BattleStoreImpl store, CompletionHandler completionHandler) {
        this.store = store;
        this.completionHandler = completionHandler;
    }

    @Override
    public final void onSuccess() {
        TranscriberLog.log(store.logger, "Response: rejectBattle success", "message", 0,
                "Response: rejectBattle success");

        CompletionHandler completionHandler = this.completionHandler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }

    @Override
    public final void onError(TUICommonDefine.Error error, String s) {
        // The log line carries the same code and message that the handler receives.
        store.logger.log(2, "Response: rejectBattle failed code=" + error.getValue() + ", message=" + s);

        CompletionHandler completionHandler = this.completionHandler;
        if (completionHandler != null) {
            completionHandler.onFailure(error.getValue(), s);
        }
    }
}
