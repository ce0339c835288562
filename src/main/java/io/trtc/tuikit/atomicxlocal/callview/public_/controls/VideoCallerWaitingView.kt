package io.trtc.tuikit.atomicxlocal.callview.public_.controls

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxlocal.R
import io.trtc.tuikit.atomicxlocal.callview.core.common.widget.ControlButton

/**
 * Video-call controls for the caller while the invitee has not answered: camera on/off, hang-up
 * and front/back camera switch.
 */
class VideoCallerWaitingView(context: Context) : RelativeLayout(context) {

    init {
        val row = LinearLayout(context)
        row.gravity = Gravity.CENTER
        addVideoButtons(row, withMicrophone = false)
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(ALIGN_PARENT_BOTTOM)
        })
    }
}

/** Adds the video controls in a row; the hang-up button ends the call through the call store. */
internal fun addVideoButtons(row: LinearLayout, withMicrophone: Boolean) {
    val context = row.context
    val device = DeviceStore.shared()
    fun button(text: Int, onClick: (ControlButton) -> Unit) = ControlButton(context).apply {
        textView.setText(text)
        setOnClickListener { onClick(this) }
        row.addView(this, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
    }
    if (withMicrophone) {
        button(R.string.callview_toast_disable_mute) {
            val on = device.deviceState.microphoneStatus.value == DeviceStatus.ON
            if (on) device.closeLocalMicrophone() else device.openLocalMicrophone(null)
            it.textView.setText(if (on) R.string.callview_toast_enable_mute else R.string.callview_toast_disable_mute)
        }
    }
    button(R.string.callview_text_camera) {
        if (device.deviceState.cameraStatus.value == DeviceStatus.ON) {
            device.closeLocalCamera()
        } else {
            device.openLocalCamera(device.deviceState.isFrontCamera.value, null)
        }
    }
    button(R.string.callview_text_switch_camera) {
        device.switchCamera(!device.deviceState.isFrontCamera.value)
    }
    button(R.string.callview_text_hangup) {
        it.isEnabled = false
        CallStore.shared.hangup(null)
    }
}
