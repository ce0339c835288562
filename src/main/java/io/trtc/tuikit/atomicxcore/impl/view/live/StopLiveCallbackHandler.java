/*
 * Adapts a stop-live completion to the older TUILiveListManager.StopLiveCallback. The statistics
 * object is handed on unchanged, and failure codes are turned into the engine Error enum via
 * Error.fromInt. A null callback makes both paths do nothing.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;

import io.trtc.tuikit.atomicxcore.api.live.StopLiveCompletionHandler;

public final class StopLiveCallbackHandler implements StopLiveCompletionHandler {
    public final TUILiveListManager.StopLiveCallback callback;

    public StopLiveCallbackHandler(TUILiveListManager.StopLiveCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(TUILiveListManager.LiveStatisticsData statisticsData) {
        if (callback != null) {
            // statisticsData is passed exactly as received, with no conversion or check.
            callback.onSuccess(statisticsData);
        }
    }

    @Override
    public void onFailure(int code, String desc) {
        if (callback != null) {
            callback.onError(TUICommonDefine.Error.fromInt(code), desc);
        }
    }
}
