package io.trtc.tuikit.atomicxlocal.callview.public_.hint

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Call duration, shown once this user has accepted: the active call's duration, which the store
 * counts up each second, as m:ss (h:mm:ss from an hour on).
 */
class TimerView(context: Context) : AppCompatTextView(context) {

    private var job: Job? = null

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        visibility = View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val state = CallStore.shared.observerState
        job = CoroutineScope(Dispatchers.Main).launch {
            state.selfInfo.combine(state.activeCall) { self, call -> self.status to call.duration }
                .collect { (status, duration) ->
                    val accepted = status == CallParticipantStatus.Accept
                    visibility = if (accepted) View.VISIBLE else View.GONE
                    if (accepted) {
                        text = formatDuration(duration)
                    }
                }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
    }

    companion object {
        fun formatDuration(seconds: Long): String {
            val hours = seconds / 3600
            val minutes = seconds % 3600 / 60
            val secs = seconds % 60
            return if (hours > 0) {
                String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
            } else {
                String.format(Locale.US, "%02d:%02d", minutes, secs)
            }
        }
    }
}
