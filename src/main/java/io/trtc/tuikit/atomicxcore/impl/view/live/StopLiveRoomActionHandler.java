/*
 * Reports the end of a stop-live call to a generic room ActionCallback, which takes no statistics.
 * The LiveStatisticsData is dropped and only success or failure is signalled. Failure codes pass
 * through Error.fromInt, and a null callback ignores both.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.live.StopLiveCompletionHandler;

public final class StopLiveRoomActionHandler implements StopLiveCompletionHandler {
    public final TUIRoomDefine.ActionCallback callback;

    public StopLiveRoomActionHandler(TUIRoomDefine.ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(TUILiveListManager.LiveStatisticsData statisticsData) {
        // statisticsData is never read here.
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onFailure(int code, String desc) {
        if (callback != null) {
            callback.onError(TUICommonDefine.Error.fromInt(code), desc);
        }
    }
}
