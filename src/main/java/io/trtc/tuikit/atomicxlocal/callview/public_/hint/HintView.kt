package io.trtc.tuikit.atomicxlocal.callview.public_.hint

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import io.trtc.tuikit.atomicxcore.api.call.CallInfo
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality
import io.trtc.tuikit.atomicxlocal.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * One line of call state: the caller waits for an answer, the callee is invited to an audio,
 * video or group call; during the call, a bad network on this side or the other is named.
 */
class HintView(context: Context) : AppCompatTextView(context) {

    private var job: Job? = null

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val state = CallStore.shared.observerState
        job = CoroutineScope(Dispatchers.Main).launch {
            combine(state.selfInfo, state.activeCall, state.networkQualities) { self, call, qualities ->
                hintFor(self, call, qualities)
            }.collect { hint ->
                text = hint?.let { context.getString(it) } ?: ""
                visibility = if (hint == null) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
    }

    companion object {
        /** The string for the current state, or null when there is nothing to say. */
        fun hintFor(self: CallParticipantInfo, call: CallInfo, qualities: Map<String, NetworkQuality>): Int? {
            when (self.status) {
                CallParticipantStatus.Waiting -> {
                    if (call.inviterId == self.id) {
                        return R.string.callview_hint_waiting_accept
                    }
                    return when {
                        call.inviteeIds.size > 1 || call.chatGroupId.isNotEmpty() -> R.string.callview_hint_invite_group
                        call.mediaType == CallMediaType.Video -> R.string.callview_hint_invite_video
                        else -> R.string.callview_hint_invite_audio
                    }
                }
                CallParticipantStatus.Accept -> {
                    if (isBad(qualities[self.id])) {
                        return R.string.callview_hint_self_network_bad
                    }
                    if (qualities.any { it.key != self.id && isBad(it.value) }) {
                        return R.string.callview_hint_remote_network_bad
                    }
                    return null
                }
                else -> return null
            }
        }

        private fun isBad(quality: NetworkQuality?): Boolean =
            quality == NetworkQuality.BAD || quality == NetworkQuality.VERY_BAD || quality == NetworkQuality.DOWN
    }
}
