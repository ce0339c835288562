package io.trtc.tuikit.atomicxlocal.callview.public_.multi

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.bumptech.glide.Glide
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxlocal.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * What an invitee of a group call sees before answering: the inviter's avatar and name, and the
 * avatars of the others in the call.
 */
class MultiCallWaitingView(context: Context) : LinearLayout(context) {

    private val inviterAvatar = ImageFilterView(context)
    private val inviterName = TextView(context)
    private val othersTitle = TextView(context)
    private val othersRow = LinearLayout(context)
    private var job: Job? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        inviterAvatar.roundPercent = 1f
        inviterAvatar.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(inviterAvatar, LayoutParams(dp(100f), dp(100f)).apply { topMargin = dp(80f) })
        inviterName.setTextColor(Color.WHITE)
        inviterName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        addView(inviterName, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = dp(12f) })
        othersTitle.setTextColor(Color.LTGRAY)
        othersTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        othersTitle.setText(R.string.callview_text_other_participants)
        addView(othersTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = dp(40f) })
        othersRow.orientation = HORIZONTAL
        addView(othersRow, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = dp(8f) })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        layoutParams?.width = LayoutParams.MATCH_PARENT
        job = CoroutineScope(Dispatchers.Main).launch {
            CallStore.shared.observerState.allParticipants.collect { update(it) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
    }

    private fun update(participants: Collection<CallParticipantInfo>) {
        val inviterId = CallStore.shared.observerState.activeCall.value.inviterId
        val selfId = CallStore.shared.observerState.selfInfo.value.id
        val inviter = participants.firstOrNull { it.id == inviterId }
        loadAvatar(inviterAvatar, inviter?.avatarUrl)
        inviterName.text = inviter?.let { displayName(it) } ?: inviterId
        val others = participants.filter { it.id != inviterId && it.id != selfId }
        othersRow.removeAllViews()
        for (other in others) {
            val avatar = ImageFilterView(context)
            avatar.roundPercent = 1f
            avatar.scaleType = ImageView.ScaleType.CENTER_CROP
            loadAvatar(avatar, other.avatarUrl)
            othersRow.addView(avatar, LayoutParams(dp(32f), dp(32f)).apply { marginEnd = dp(4f) })
        }
        othersTitle.visibility = if (others.isEmpty()) GONE else VISIBLE
    }

    private fun loadAvatar(view: ImageFilterView, url: String?) {
        Glide.with(view).load(url)
            .placeholder(R.drawable.callview_ic_avatar)
            .error(R.drawable.callview_ic_avatar)
            .into(view)
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    companion object {
        /** Remark first, then name, then the user id. */
        fun displayName(info: CallParticipantInfo): String = when {
            info.remark.isNotEmpty() -> info.remark
            info.name.isNotEmpty() -> info.name
            else -> info.id
        }
    }
}
