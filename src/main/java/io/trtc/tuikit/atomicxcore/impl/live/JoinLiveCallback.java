/*
 * Handles the room engine's reply to a join-live request. On success it converts the engine
 * LiveInfo, stores it in LiveListStoreImpl.liveInfoFlow, logs it, and passes it to every
 * LiveStateListener that EvdaTraRegistry holds under that live ID. Only after that does it hand
 * the result to the caller. On error it turns live QoS off and passes the error code and message
 * to the optional handler.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;

import io.trtc.tuikit.atomicxcore.api.live.LiveInfo;
import io.trtc.tuikit.atomicxcore.api.live.LiveInfoCompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Set;

public final class JoinLiveCallback implements TUILiveListManager.LiveInfoCallback {
    public final LiveInfoCompletionHandler completionHandler;
    public final LiveListStoreImpl store;

    public JoinLiveCallback(LiveListStoreImpl store, LiveInfoCompletionHandler liveInfoCompletionHandler) {
        this.store = store;
        this.completionHandler = liveInfoCompletionHandler;
    }

    @Override
    public void onError(TUICommonDefine.Error error, String message) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(message, "message");
        TuikitLogger tuikitLogger = this.store.logger;
        String logMessage = "joinLive onError: " + error + ", " + message;
        tuikitLogger.getClass();
        Intrinsics.checkNotNullParameter(logMessage, "message");
        tuikitLogger.logWithLevel(2, logMessage);
        // A failed join switches QoS off before the caller hears of the failure.
        this.store.setLiveQosEnabled(false);
        LiveInfoCompletionHandler liveInfoCompletionHandler = this.completionHandler;
        if (liveInfoCompletionHandler != null) {
            liveInfoCompletionHandler.onFailure(error.getValue(), message);
        }
    }

    @Override
    public void onSuccess(TUILiveListManager.LiveInfo liveInfo) {
        Intrinsics.checkNotNullParameter(liveInfo, "engineLiveInfo");
        // The flow is written first, and the log, the registry lookup and the handler all read it
        // back afterwards, so all three see the same converted value.
        this.store.liveInfoFlow.setValue(LiveInfoConverter.toLiveInfo(liveInfo));
        TuikitLogger tuikitLogger = this.store.logger;
        String logMessage = "joinLive onSuccess,liveInfo:" + this.store.liveInfoFlow.getValue();
        tuikitLogger.getClass();
        Intrinsics.checkNotNullParameter(logMessage, "message");
        tuikitLogger.logWithLevel(0, logMessage);
        EvdaTraRegistry registry = EvdaTraHolder.getInstance();
        LiveInfo currentInfo = this.store.liveInfoFlow.getValue();
        registry.getClass();
        Intrinsics.checkNotNullParameter(currentInfo, "liveInfo");
        // Tell every listener registered for this live that its info changed
        Map listeners = (Map) registry.storesByLiveId.get(currentInfo.getLiveID());
        // If no store is registered for this live ID, nothing is notified and the caller is still
        // completed.
        if (listeners != null) {
            for (Map.Entry entry : (Set<Map.Entry>) listeners.entrySet()) {
                ((LiveStateListener) entry.getValue()).onLiveInfoChanged(currentInfo);
            }
        }
        LiveInfoCompletionHandler liveInfoCompletionHandler = this.completionHandler;
        if (liveInfoCompletionHandler != null) {
            // The handler receives the flow's current value, not the engine object.
            liveInfoCompletionHandler.onSuccess(this.store.liveInfoFlow.getValue());
        }
    }
}
