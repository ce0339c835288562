/*
 * Completes a live-info fetch for a LiveCoreViewDeprecated view. On success it stores the LiveInfo
 * in the view's core state provider, then passes the LiveInfoConverter form to the optional legacy
 * callback. On failure it first notifies the view's callback handler with the view's live ID, then
 * reports the error.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;

import io.trtc.tuikit.atomicxcore.api.live.LiveInfo;
import io.trtc.tuikit.atomicxcore.api.live.LiveInfoCompletionHandler;
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDeprecated;
import io.trtc.tuikit.atomicxcore.impl.live.LiveInfoConverter;

public final class LiveInfoDeprecatedHandlerB implements LiveInfoCompletionHandler {
    public final LiveCoreViewDeprecated liveCoreView;
    public final TUILiveListManager.LiveInfoCallback liveInfoCallback;

    public LiveInfoDeprecatedHandlerB(
        LiveCoreViewDeprecated liveCoreView,
        TUILiveListManager.LiveInfoCallback liveInfoCallback
    ) {
        this.liveCoreView = liveCoreView;
        this.liveInfoCallback = liveInfoCallback;
    }

    @Override
    public void onFailure(int code, String desc) {
        // liveCoreView is used without a null check here and in onSuccess, unlike
        // liveInfoCallback, so it must be non-null.
        liveCoreView.getCallbackHandler$atomicxcore_release().onFetchLiveInfoFailed(liveCoreView.getLiveID$atomicxcore_release());
        if (liveInfoCallback != null) {
            liveInfoCallback.onError(TUICommonDefine.Error.fromInt(code), desc);
        }
    }

    @Override
    public void onSuccess(LiveInfo liveInfo) {
        // The state update comes first and runs even when liveInfoCallback is null.
        liveCoreView.getCoreStateProvider$atomicxcore_release().updateLiveInfo(liveInfo);
        if (liveInfoCallback != null) {
            liveInfoCallback.onSuccess(LiveInfoConverter.toLiveInfo(liveInfo));
        }
    }
}
