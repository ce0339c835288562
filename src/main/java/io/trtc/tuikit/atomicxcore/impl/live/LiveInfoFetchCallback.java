/*
 * Answers a get-live-info request without changing any store state. Unlike JoinLiveCallback, it
 * never writes liveInfoFlow. It logs the reply and hands the optional handler either a converted
 * LiveInfo or the engine error code and message. A null reply from the engine still counts as
 * success.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;

import io.trtc.tuikit.atomicxcore.api.live.LiveInfo;
import io.trtc.tuikit.atomicxcore.api.live.LiveInfoCompletionHandler;
import io.trtc.tuikit.atomicxcore.api.live.SeatLayoutTemplate;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;
import kotlin.jvm.internal.Intrinsics;

/**
 * Unlike JoinLiveCallback, this class never touches QoS or the registry; the store is used only
 * for its logger.
 */
public final class LiveInfoFetchCallback implements TUILiveListManager.LiveInfoCallback {
    public final LiveInfoCompletionHandler completionHandler;
    public final LiveListStoreImpl store;

    public LiveInfoFetchCallback(LiveListStoreImpl store, LiveInfoCompletionHandler liveInfoCompletionHandler) {
        this.store = store;
        this.completionHandler = liveInfoCompletionHandler;
    }

    @Override
    public void onError(TUICommonDefine.Error error, String message) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(message, "message");
        TuikitLogger tuikitLogger = this.store.logger;
        String logMessage = "getLiveInfo onError: " + error + ", " + message;
        tuikitLogger.getClass();
        Intrinsics.checkNotNullParameter(logMessage, "message");
        tuikitLogger.logWithLevel(2, logMessage);
        LiveInfoCompletionHandler liveInfoCompletionHandler = this.completionHandler;
        if (liveInfoCompletionHandler != null) {
            liveInfoCompletionHandler.onFailure(error.getValue(), message);
        }
    }

    @Override
    public void onSuccess(TUILiveListManager.LiveInfo liveInfo) {
        LiveInfo convertedInfo;
        TuikitLogger tuikitLogger = this.store.logger;
        // The raw engine object is logged before the null check, so a null reply appears in the
        // log as "null".
        String logMessage = "getLiveInfo onSuccess,liveInfo:" + liveInfo;
        tuikitLogger.getClass();
        Intrinsics.checkNotNullParameter(logMessage, "message");
        tuikitLogger.logWithLevel(0, logMessage);
        // Kotlin default-argument constructor: everything but the seat layout template is defaulted
        LiveInfo emptyLiveInfo = new LiveInfo("", "", "", false, true, true, false, 0, io.trtc.tuikit.atomicxcore.api.live.TakeSeatMode.APPLY, SeatLayoutTemplate.VideoDynamicGrid9Seats.INSTANCE, 600, "", "", java.util.Collections.emptyList(), 0, new io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo(), 0, 0, true, java.util.Collections.emptyMap());
        // A null engine reply does not fail the request: the caller gets onSuccess with the empty
        // LiveInfo, whose live ID is "".
        if (liveInfo != null) {
            convertedInfo = LiveInfoConverter.toLiveInfo(liveInfo);
        } else {
            convertedInfo = emptyLiveInfo;
        }
        LiveInfoCompletionHandler liveInfoCompletionHandler = this.completionHandler;
        if (liveInfoCompletionHandler != null) {
            liveInfoCompletionHandler.onSuccess(convertedInfo);
        }
    }
}
