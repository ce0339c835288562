/*
 * Caller-side audio call controls with microphone, hang-up and audio-route buttons, all driven by
 * the shared DeviceStore and CallStore. The first attach inflates the layout and paints both
 * buttons from the store's current values. Every attach then starts a main-thread coroutine that
 * collects the microphone-status and audio-route flows to repaint, and every detach cancels it.
 * The microphone and route taps only ask DeviceStore to change state, so the buttons change when
 * the flows emit. Hang-up shows a red loading image, disables the other two buttons and asks
 * CallStore to hang up.
 */
package io.trtc.tuikit.atomicxlocal.callview.public_.controls

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.api.device.AudioRoute
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxlocal.R
import io.trtc.tuikit.atomicxlocal.callview.core.common.widget.ControlButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import imageloader.ImageLoader2

class AudioCallerWaitingAndAcceptedView(context: Context) : RelativeLayout(context) {

    private lateinit var buttonMicrophone : ControlButton
    private lateinit var buttonHangup : ControlButton
    private lateinit var buttonAudioDevice : ControlButton

    private var observerJob: Job? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        layoutParams?.width = LayoutParams.MATCH_PARENT
        layoutParams?.height = LayoutParams.MATCH_PARENT
        // The lateinit check stands in for an "already inflated" flag, so attaching again reuses
        // the existing buttons. registerObserver still runs on every attach.
        if (!::buttonMicrophone.isInitialized) setupViews()
        registerObserver()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Both collectors are children of this job, so cancelling it stops them and no repaint
        // reaches a detached view.
        observerJob?.cancel()
    }

    private fun setupViews() {
        LayoutInflater.from(context).inflate(R.layout.callview_function_view_audio, this)
        buttonMicrophone = findViewById(R.id.cb_mic)
        buttonHangup = findViewById(R.id.cb_hangup)
        buttonAudioDevice = findViewById(R.id.cb_audio_device)

        buttonMicrophone.visibility = View.VISIBLE
        buttonAudioDevice.visibility = View.VISIBLE

        updateMicrophoneUi()
        // This is the initial paint from the route value at inflate time, so the label matches
        // before any flow emission is handled.
        updateAudioRouteUi(DeviceStore.shared().deviceState.currentAudioRoute.value)

        bindClickListeners()
    }

    private fun disableButton(button: ControlButton) {
        button.isEnabled = false
        button.alpha = 0.8f
    }

    private fun bindClickListeners() {
        buttonMicrophone.setOnClickListener { onMicrophoneClick(it) }
        buttonHangup.setOnClickListener { onHangupClick(it) }
        buttonAudioDevice.setOnClickListener { onAudioDeviceClick(it) }
    }

    private fun onMicrophoneClick( view: View?) {
        // The microphone becomes disabled after a hang-up tap, so toggling stops once hang-up
        // starts.
        if (!buttonMicrophone.isEnabled) return
        if(DeviceStore.shared().deviceState.microphoneStatus.value == DeviceStatus.ON) {
            DeviceStore.shared().closeLocalMicrophone()
        }else {
            DeviceStore.shared().openLocalMicrophone(null)
        }
    }

    private fun onHangupClick(view: View?) {
        buttonHangup.imageView.setRoundPercent(1f)
        buttonHangup.imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.callview_button_bg_red))
        ImageLoader2.loadImage(context, buttonHangup.imageView, R.drawable.callview_hangup_loading)
        disableButton(buttonMicrophone)
        disableButton(buttonAudioDevice)
        CallStore.shared.hangup(null)
    }

    private fun onAudioDeviceClick(view: View?) {
        // Any route other than SPEAKERPHONE, including EARPIECE or null, switches to speakerphone.
        // Only SPEAKERPHONE switches back to the earpiece.
        if(DeviceStore.shared().deviceState.currentAudioRoute.value == AudioRoute.SPEAKERPHONE) {
            DeviceStore.shared().setAudioRoute(AudioRoute.EARPIECE)
        }else {
            DeviceStore.shared().setAudioRoute(AudioRoute.SPEAKERPHONE)
        }
    }

    private fun registerObserver() {
        // Each attach creates a fresh scope and overwrites observerJob. It relies on
        // onDetachedFromWindow having cancelled the previous job.
        observerJob = CoroutineScope(Dispatchers.Main).launch {
            launch { observeDeviceStatus() }
            launch { observeAudioRoute() }
        }
    }

    private suspend fun observeDeviceStatus() {
        DeviceStore.shared().deviceState.microphoneStatus.collect {
            // The emitted value is ignored, and updateMicrophoneUi rereads microphoneStatus.value
            // itself.
            updateMicrophoneUi()
        }
    }

    private suspend fun observeAudioRoute() {
        DeviceStore.shared().deviceState.currentAudioRoute.collect {
            updateAudioRouteUi(it)
        }
    }

    private fun updateAudioRouteUi(it: AudioRoute?) {
        // A null route, or any route that is not SPEAKERPHONE, gives the earpiece label with
        // isActivated false.
        val isSpeaker = it == AudioRoute.SPEAKERPHONE
        val textResId = if (isSpeaker) {
            R.string.callview_text_speaker
        } else {
            R.string.callview_text_use_earpiece
        }
        buttonAudioDevice.textView.text = context.getString(textResId)
        buttonAudioDevice.imageView.isActivated = isSpeaker
        // The same drawable is set for both routes. The isActivated flag set just above is what
        // tells the two states apart.
        buttonAudioDevice.imageView.setImageResource(R.drawable.callview_bg_audio_device)
    }

    private fun updateMicrophoneUi() {
        val currentMicrophoneStatus = DeviceStore.shared().deviceState.microphoneStatus.value
        // For example, OFF sets isActivated true and shows the enable-mute text. ON, or any other
        // status, sets it false and shows the disable-mute text.
        buttonMicrophone.imageView.isActivated = (currentMicrophoneStatus == DeviceStatus.OFF)
        buttonMicrophone.textView.text = if (currentMicrophoneStatus == DeviceStatus.OFF) {
            context.getString(R.string.callview_toast_enable_mute)
        } else {
            context.getString(R.string.callview_toast_disable_mute)
        }
    }
}
