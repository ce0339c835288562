/*
 * Handles the engine's reply to stopping a live. On both success and failure it resets the store's
 * liveInfoFlow to a blank LiveInfo built from fixed defaults, and then calls the optional
 * completion handler. Success logs at level 0 and passes the engine's statistics through
 * unchanged. Failure logs at level 2 and passes the numeric error code and message. Because the
 * reset comes before the handler on both paths, a handler that reads liveInfoFlow always sees the
 * cleared state.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;

import io.trtc.tuikit.atomicxcore.api.live.LiveInfo;
import io.trtc.tuikit.atomicxcore.api.live.SeatLayoutTemplate;
import io.trtc.tuikit.atomicxcore.api.live.StopLiveCompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

public final class StopLiveCallbackAdapter implements TUILiveListManager.StopLiveCallback {
    public final LiveListStoreImpl store;
    public final StopLiveCompletionHandler onComplete;

    public StopLiveCallbackAdapter(LiveListStoreImpl store, StopLiveCompletionHandler onComplete) {
        this.store = store;
        this.onComplete = onComplete;
    }

    @Override // com.tencent.cloud.tuikit.engine.extension.TUILiveListManager.StopLiveCallback
    public void onSuccess(TUILiveListManager.LiveStatisticsData statisticData) {
        // A null statistics object throws here, before liveInfoFlow is reset.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statisticData, "statisticData");
        TranscriberLog.log(this.store.logger, "endLive onSuccess", "message", 0, "endLive onSuccess");
        // The blank value uses empty IDs and names, take-seat mode APPLY, the
        // VideoDynamicGrid9Seats layout, and empty lists and maps.
        this.store.liveInfoFlow.setValue(new LiveInfo("", "", "", false, true, true, false, 0, io.trtc.tuikit.atomicxcore.api.live.TakeSeatMode.APPLY, SeatLayoutTemplate.VideoDynamicGrid9Seats.INSTANCE, 600, "", "", java.util.Collections.emptyList(), 0, new io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo(), 0, 0, true, java.util.Collections.emptyMap()));
        StopLiveCompletionHandler stopLiveCompletionHandler = this.onComplete;
        if (stopLiveCompletionHandler != null) {
            // The statistics object is handed to the handler as received.
            stopLiveCompletionHandler.onSuccess(statisticData);
        }
    }

    @Override // com.tencent.cloud.tuikit.engine.extension.TUILiveListManager.StopLiveCallback
    public void onError(TUICommonDefine.Error error, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        TuikitLogger logger = this.store.logger;
        // The error enum's string form and the message are logged. The numeric code is sent only
        // to the handler.
        String logMessage = "endLive onError: " + error + ", " + message;
        logger.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logMessage, "message");
        logger.logWithLevel(2, logMessage);
        // The reset also happens on failure, so the store drops its live info even when the engine
        // reports that stopping failed.
        this.store.liveInfoFlow.setValue(new LiveInfo("", "", "", false, true, true, false, 0, io.trtc.tuikit.atomicxcore.api.live.TakeSeatMode.APPLY, SeatLayoutTemplate.VideoDynamicGrid9Seats.INSTANCE, 600, "", "", java.util.Collections.emptyList(), 0, new io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo(), 0, 0, true, java.util.Collections.emptyMap()));
        StopLiveCompletionHandler stopLiveCompletionHandler = this.onComplete;
        if (stopLiveCompletionHandler != null) {
            // error.getValue() supplies the integer code expected by onFailure.
            stopLiveCompletionHandler.onFailure(error.getValue(), message);
        }
    }
}
