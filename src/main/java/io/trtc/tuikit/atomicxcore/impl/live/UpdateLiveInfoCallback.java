/*
 * Reports the outcome of an update-live-info request. It only logs the result and forwards it to
 * the optional completion handler. It leaves liveInfoFlow and every other store field unchanged,
 * so the new values reach the store only through other code.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UpdateLiveInfoCallback implements TUIRoomDefine.ActionCallback {
    public final CompletionHandler completionHandler;
    /**
     * Kept only so the success log can show which fields were changed, through the list's string
     * form.
     */
    public final List modifyFlagList;
    public final LiveListStoreImpl store;

    public UpdateLiveInfoCallback(LiveListStoreImpl store, List modifyFlagList, CompletionHandler completionHandler) {
        this.store = store;
        this.modifyFlagList = modifyFlagList;
        this.completionHandler = completionHandler;
    }

    @Override
    public void onError(TUICommonDefine.Error error, String message) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(message, "message");
        TuikitLogger tuikitLogger = this.store.logger;
        String logMessage = "updateLiveInfo onError: " + error + ", " + message;
        tuikitLogger.getClass();
        Intrinsics.checkNotNullParameter(logMessage, "message");
        tuikitLogger.logWithLevel(2, logMessage);
        CompletionHandler liveInfoCompletionHandler = this.completionHandler;
        if (liveInfoCompletionHandler != null) {
            // The caller gets the engine's numeric error code and message; nothing in the store is
            // rolled back or changed.
            liveInfoCompletionHandler.onFailure(error.getValue(), message);
        }
    }

    @Override
    public void onSuccess() {
        TuikitLogger tuikitLogger = this.store.logger;
        String logMessage = "updateLiveInfo onSuccess,modifyFlagList:" + this.modifyFlagList;
        tuikitLogger.getClass();
        Intrinsics.checkNotNullParameter(logMessage, "message");
        tuikitLogger.logWithLevel(0, logMessage);
        CompletionHandler liveInfoCompletionHandler = this.completionHandler;
        if (liveInfoCompletionHandler != null) {
            liveInfoCompletionHandler.onSuccess();
        }
    }
}
