/*
 * Receives the engine's live statistics on success, or an error code and description on failure.
 */
package io.trtc.tuikit.atomicxcore.api.live;

import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;

public interface StopLiveCompletionHandler {
    void onSuccess(TUILiveListManager.LiveStatisticsData liveStatisticsData);
    void onFailure(int code, String desc);
}
