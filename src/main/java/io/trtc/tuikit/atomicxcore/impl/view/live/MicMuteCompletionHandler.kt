package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDeprecated

/**
 * Completion handler for unmuting the microphone.
 *
 * On success marks the microphone as unmuted and notifies the optional TUIRoomDefine.ActionCallback;
 * on failure forwards the error to it.
 */
internal class MicMuteCompletionHandler(
    private val coreView: LiveCoreViewDeprecated,
    private val callback: TUIRoomDefine.ActionCallback?
) : CompletionHandler {

    /**
     * The muted flag is cleared before the callback runs, so state read inside onSuccess already
     * shows the microphone unmuted.
     */
    override fun onSuccess() {
        (coreView.coreStateProvider.state.mediaState.isMicrophoneMuted as MutableLiveData<Boolean>).setValue(false)
        callback?.onSuccess()
    }

    /**
     * Failure leaves the muted flag unchanged. With a null callback the error is dropped.
     */
    override fun onFailure(code: Int, desc: String) {
        callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
    }
}
