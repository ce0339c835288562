/*
 * Handles the engine's reply to creating a live room. On success it converts the engine LiveInfo
 * and stores it in the store's liveInfoFlow. It then logs at level 0, notifies the
 * LiveStateListeners registered in the EvdaTraHolder registry under that live ID, and finally
 * calls the optional completion handler. On error it logs at level 2, turns live QoS off on the
 * store, and reports the numeric error code and message to the handler. Store state is always
 * updated before any listener or handler runs.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;

import io.trtc.tuikit.atomicxcore.api.live.LiveInfo;
import io.trtc.tuikit.atomicxcore.api.live.LiveInfoCompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

import java.util.Map;
import java.util.Set;

public final class CreateLiveCallback implements TUILiveListManager.LiveInfoCallback {
    public final LiveListStoreImpl store;
    public final LiveInfoCompletionHandler onComplete;

    public CreateLiveCallback(LiveListStoreImpl store, LiveInfoCompletionHandler onComplete) {
        this.store = store;
        this.onComplete = onComplete;
    }

    @Override // com.tencent.cloud.tuikit.engine.extension.TUILiveListManager.LiveInfoCallback
    public void onSuccess(TUILiveListManager.LiveInfo engineLiveInfo) {
        // A null engine LiveInfo throws here, before liveInfoFlow changes.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(engineLiveInfo, "engineLiveInfo");
        LiveInfo liveInfo = LiveInfoConverter.toLiveInfo(engineLiveInfo);
        // The converted value replaces the flow's current value. Later steps read it back from the
        // flow and do not reuse the local variable.
        this.store.liveInfoFlow.setValue(liveInfo);
        TuikitLogger logger = this.store.logger;
        // The log text embeds the value read back from liveInfoFlow, through LiveInfo's string
        // form.
        String logMessage = "createLive onSuccess,liveInfo:" + this.store.liveInfoFlow.getValue();
        logger.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logMessage, "message");
        logger.logWithLevel(0, logMessage);
        // The registry maps a live ID to a map of listeners, and those listeners are looked up by
        // the current ID.
        EvdaTraRegistry registry = EvdaTraHolder.getInstance();
        LiveInfo currentInfo = this.store.liveInfoFlow.getValue();
        // Notify every observer registered for this live room
        Map observers = (Map) registry.storesByLiveId.get(currentInfo.getLiveID());
        // If no map is registered for this live ID, notification is skipped and the handler is
        // still called.
        if (observers != null) {
            // Only the map values are used, each cast to LiveStateListener. The keys are ignored.
            for (Map.Entry entry : (Set<Map.Entry>) observers.entrySet()) {
                ((LiveStateListener) entry.getValue()).onLiveInfoChanged(currentInfo);
            }
        }
        LiveInfoCompletionHandler liveInfoCompletionHandler = this.onComplete;
        if (liveInfoCompletionHandler != null) {
            // The handler gets the flow's value, which is the converted LiveInfo, not the engine
            // object.
            liveInfoCompletionHandler.onSuccess(this.store.liveInfoFlow.getValue());
        }
    }

    @Override // com.tencent.cloud.tuikit.engine.extension.TUILiveListManager.LiveInfoCallback
    public void onError(TUICommonDefine.Error error, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        TuikitLogger logger = this.store.logger;
        String logMessage = "createLive onError: " + error + ", " + message;
        logger.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logMessage, "message");
        // Level 2 marks the failure, while the success path logs at level 0.
        logger.logWithLevel(2, logMessage);
        // QoS is switched off on failure before the caller hears of it.
        this.store.setLiveQosEnabled(false);
        LiveInfoCompletionHandler liveInfoCompletionHandler = this.onComplete;
        if (liveInfoCompletionHandler != null) {
            // error.getValue() supplies the integer code expected by onFailure.
            liveInfoCompletionHandler.onFailure(error.getValue(), message);
        }
    }
}
