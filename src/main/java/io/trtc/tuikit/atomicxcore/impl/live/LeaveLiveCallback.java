/*
 * Finishes a leave-live request. Whether the leave succeeds or fails,
 * LiveListStoreImpl.liveInfoFlow is replaced with a fresh LiveInfo whose ID and text fields are
 * empty, so anything observing the flow sees no current live. The result is then passed to the
 * optional completion handler: onSuccess, or onFailure with the engine error code and message.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo;
import io.trtc.tuikit.atomicxcore.api.live.SeatLayoutTemplate;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;
import kotlin.jvm.internal.Intrinsics;

public final class LeaveLiveCallback implements TUIRoomDefine.ActionCallback {
    public final CompletionHandler completionHandler;
    public final LiveListStoreImpl store;

    public LeaveLiveCallback(LiveListStoreImpl store, CompletionHandler completionHandler) {
        this.store = store;
        this.completionHandler = completionHandler;
    }

    @Override
    public void onError(TUICommonDefine.Error error, String message) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(message, "message");
        TuikitLogger tuikitLogger = this.store.logger;
        String logMessage = "leaveLive onError: " + error + ", " + message;
        tuikitLogger.getClass();
        Intrinsics.checkNotNullParameter(logMessage, "message");
        // Level 2 is the level every error path in this package logs at.
        tuikitLogger.logWithLevel(2, logMessage);
        // The current live info is reset even when leaving fails
        this.store.liveInfoFlow.setValue(new LiveInfo("", "", "", false, true, true, false, 0, io.trtc.tuikit.atomicxcore.api.live.TakeSeatMode.APPLY, SeatLayoutTemplate.VideoDynamicGrid9Seats.INSTANCE, 600, "", "", java.util.Collections.emptyList(), 0, new io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo(), 0, 0, true, java.util.Collections.emptyMap()));
        CompletionHandler completionHandler = this.completionHandler;
        if (completionHandler != null) {
            // The handler gets the numeric value of the engine Error, not the enum itself.
            completionHandler.onFailure(error.getValue(), message);
        }
    }

    @Override
    public void onSuccess() {
        TranscriberLog.log(this.store.logger, "leaveLive onSuccess", "message", 0, "leaveLive onSuccess");
        // These arguments match the reset in onError and the empty LiveInfo in
        // LiveInfoFetchCallback. If the LiveInfo constructor changes, all three places must change
        // together.
        this.store.liveInfoFlow.setValue(new LiveInfo("", "", "", false, true, true, false, 0, io.trtc.tuikit.atomicxcore.api.live.TakeSeatMode.APPLY, SeatLayoutTemplate.VideoDynamicGrid9Seats.INSTANCE, 600, "", "", java.util.Collections.emptyList(), 0, new io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo(), 0, 0, true, java.util.Collections.emptyMap()));
        CompletionHandler completionHandler = this.completionHandler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
