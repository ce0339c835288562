/*
 * Finishes starting a one-to-one call. Failure resets the store and passes on the error. Success
 * claims device focus and sets a new CallInfo with the given callId and the Audio media type. It
 * marks the local user Accept in both participant flows and notifies listeners before the
 * completion handler runs.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.call.CallInfo
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceFocusOwner
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import kotlinx.coroutines.flow.update

internal class SingleCallStartCallback(
    private val callStore: CallStoreImpl,
    private val completionHandler: CompletionHandler?,
    private val callId: String
) : TUICommonDefine.Callback {

    override fun onError(errorCode: Int, errorMessage: String?) {
        // resetState runs before the failure is reported; a null message becomes an empty string.
        callStore.resetState()
        completionHandler?.onFailure(errorCode, errorMessage ?: "")
    }

    override fun onSuccess() {
        DeviceStore.shared().setFocus(DeviceFocusOwner.CALL)
        callStore.callInfoState.value = CallInfo().apply {
            this.callId = this@SingleCallStartCallback.callId
            this.mediaType = CallMediaType.Audio
        }
        callStore.participantState.update { all ->
            all.copy(status = CallParticipantStatus.Accept)
        }
        // The id is read after the status change above, so the set entry also ends as Accept.
        callStore.updateParticipantStatus(callStore.participantState.value.id,
            CallParticipantStatus.Accept
        )
        callStore.listenerManager.notify(
            CallStartedAudioNotifier(this@SingleCallStartCallback.callId)
        )
        completionHandler?.onSuccess()
    }
}
