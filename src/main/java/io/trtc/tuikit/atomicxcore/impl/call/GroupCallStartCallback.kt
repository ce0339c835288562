/*
 * Finishes starting a group call. On failure it resets the store and reports the engine error. On
 * success it records call info from the constructor values, marks the local user Waiting and
 * notifies listeners, then calls the completion handler.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.call.CallInfo
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType
import io.trtc.tuikit.atomicxcore.api.call.CallParams
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceFocusOwner
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import kotlinx.coroutines.flow.update
import java.util.LinkedHashSet

internal class GroupCallStartCallback(
    private val callStore: CallStoreImpl,
    private val completionHandler: CompletionHandler?,
    private val inviteeIds: List<String>,
    private val mediaType: CallMediaType,
    private val inviterId: String,
    private val params: CallParams?
) : TUICommonDefine.Callback {
    override fun onError(errorCode: Int, errorMessage: String?) {
        // resetState runs before the failure is reported; a null message becomes an empty string.
        callStore.resetState()
        completionHandler?.onFailure(errorCode, errorMessage ?: "")
    }

    override fun onSuccess() {
        DeviceStore.shared().setFocus(DeviceFocusOwner.CALL)

        callStore.callInfoState.value = CallInfo().apply {
            // The LinkedHashSet drops duplicate ids and keeps order, e.g. [a, b, a] becomes {a,
            // b}.
            this.inviteeIds = LinkedHashSet(this@GroupCallStartCallback.inviteeIds)
            this.mediaType = this@GroupCallStartCallback.mediaType
            this.inviterId = this@GroupCallStartCallback.inviterId
            // roomId and chatGroupId are set only when params carry them; otherwise the CallInfo
            // defaults stay.
            if (params?.roomId != null) {
                this.roomId = params.roomId
            }
            if (params?.chatGroupId != null) {
                this.chatGroupId = params.chatGroupId
            }
        }

        callStore.participantState.update { all ->
            all.copy(status = CallParticipantStatus.Waiting)
        }
        // The id is read after the status update above, which leaves the id as it was.
        callStore.updateParticipantStatus(callStore.participantState.value.id,
            CallParticipantStatus.Waiting
        )

        callStore.listenerManager.notify(
            CallStartedNotifier(this@GroupCallStartCallback.mediaType)
        )
        completionHandler?.onSuccess()
    }
}
