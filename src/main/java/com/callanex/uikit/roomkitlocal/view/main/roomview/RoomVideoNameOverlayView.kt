package com.callanex.uikit.roomkitlocal.view.main.roomview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.callanex.uikit.roomkitlocal.R
import com.callanex.uikit.roomkitlocal.barrage.BarrageStreamView
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant

/**
 * Strip at the foot of a video tile: microphone state, the role from the provider, and the name
 * the provider gives (else the name card, else the user name, else the user id).
 */
class RoomVideoNameOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val micIcon = ImageView(context)
    private val roleView = TextView(context)
    private val nameView = TextView(context)
    private var provider: BarrageStreamView.RoleProvider? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(0x66000000)
        val size = (16 * resources.displayMetrics.density).toInt()
        addView(micIcon, LayoutParams(size, size))
        roleView.setTextColor(Color.WHITE)
        roleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        roleView.setBackgroundColor(context.getColor(R.color.seltario_color_role_manager))
        addView(roleView)
        nameView.setTextColor(Color.WHITE)
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        nameView.setSingleLine()
        addView(nameView)
    }

    fun setProvider(provider: BarrageStreamView.RoleProvider?) {
        this.provider = provider
    }

    fun bindParticipant(participant: RoomParticipant) {
        micIcon.setImageResource(
            if (participant.microphoneStatus == DeviceStatus.ON) R.drawable.seltario_participant_list_view_ic_microphone_on
            else R.drawable.seltario_participant_list_view_ic_microphone_off
        )
        nameView.text = displayName(participant, provider)
        val role = provider?.getRoleName(participant.userName).orEmpty()
        roleView.text = role
        roleView.visibility = if (role.isEmpty()) GONE else VISIBLE
    }

    companion object {
        fun displayName(participant: RoomParticipant, provider: BarrageStreamView.RoleProvider?): String =
            provider?.getUserName(participant.userID)?.takeIf { it.isNotEmpty() }
                ?: participant.nameCard.takeIf { it.isNotEmpty() }
                ?: participant.userName.takeIf { it.isNotEmpty() }
                ?: participant.userID
    }
}
