/*
 * Join-room screen built as a custom FrameLayout. Init inflates the layout and wires click
 * handlers; the microphone, speaker and camera rows each flip a boolean and redraw their switch
 * icon. Joining checks the trimmed room id, shows a warning if it is empty, and otherwise starts
 * RoomMainActivity with the id and the three flags as extras. While the view is attached, a
 * main-thread coroutine collects the login user and shows their name; detaching cancels that
 * coroutine.
 */
package com.callanex.uikit.roomkitlocal.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import displayname.userDisplayName
import com.callanex.uikit.roomkitlocal.R
import com.callanex.uikit.roomkitlocal.RoomMainActivity
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import toast.ToastUtil
import toast.ToastUtil.ToastType

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be built
 * from code or inflated from XML.
 */
class RoomJoinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Lazy lookups run on first access, which must come after the inflate call in init, or
     * findViewById returns null.
     */
    private val ivBack: ImageView by lazy { findViewById(R.id.iv_back) }
    private val etRoomId: EditText by lazy { findViewById(R.id.et_room_id) }
    private val tvYourName: TextView by lazy { findViewById(R.id.tv_your_name) }
    private val llAudio: LinearLayout by lazy { findViewById(R.id.ll_audio) }
    private val ivAudioSwitch: ImageView by lazy { findViewById(R.id.iv_audio_switch) }
    private val llSpeaker: LinearLayout by lazy { findViewById(R.id.ll_speaker) }
    private val ivSpeakerSwitch: ImageView by lazy { findViewById(R.id.iv_speaker_switch) }
    private val llVideo: LinearLayout by lazy { findViewById(R.id.ll_video) }
    private val ivVideoSwitch: ImageView by lazy { findViewById(R.id.iv_video_switch) }
    private val btnJoinRoom: Button by lazy { findViewById(R.id.btn_join_room) }

    private val loginStore = LoginStore.shared
    private var observeJob: Job? = null

    /**
     * All three flags start true, so every switch first shows the on icon and is sent as true
     * unless the user taps it.
     */
    private var autoEnableMicrophone: Boolean = true
    private var autoEnableSpeaker: Boolean = true
    private var autoEnableCamera: Boolean = true

    init {
        LayoutInflater.from(context).inflate(R.layout.seltario_view_join, this)
        // This must follow the inflate call, because the listeners and icon refreshes touch the
        // lazily found views.
        setupListeners()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach starts a new collector and each detach cancels it, so the name is only
        // updated while the view is on screen.
        observeLoginUser()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelObserving()
    }

    private fun setupListeners() {
        ivBack.setOnClickListener { finishActivity() }
        llAudio.setOnClickListener { toggleMicrophone() }
        llSpeaker.setOnClickListener { toggleSpeaker() }
        llVideo.setOnClickListener { toggleCamera() }
        btnJoinRoom.setOnClickListener { enterRoom() }

        // Syncs the icons with the initial flag values before any tap.
        refreshAudioSwitch()
        refreshSpeakerSwitch()
        refreshVideoSwitch()
    }

    private fun toggleMicrophone() {
        autoEnableMicrophone = !autoEnableMicrophone
        refreshAudioSwitch()
    }

    private fun toggleSpeaker() {
        autoEnableSpeaker = !autoEnableSpeaker
        refreshSpeakerSwitch()
    }

    private fun toggleCamera() {
        autoEnableCamera = !autoEnableCamera
        refreshVideoSwitch()
    }

    private fun refreshAudioSwitch() {
        ivAudioSwitch.setImageResource(
            if (autoEnableMicrophone) R.drawable.seltario_ic_switch_on
            else R.drawable.seltario_ic_switch_off
        )
    }

    private fun refreshSpeakerSwitch() {
        ivSpeakerSwitch.setImageResource(
            if (autoEnableSpeaker) R.drawable.seltario_ic_switch_on
            else R.drawable.seltario_ic_switch_off
        )
    }

    private fun refreshVideoSwitch() {
        ivVideoSwitch.setImageResource(
            if (autoEnableCamera) R.drawable.seltario_ic_switch_on
            else R.drawable.seltario_ic_switch_off
        )
    }

    private fun enterRoom() {
        // Trimming means "  42 " is sent as "42", and input made only of spaces counts as empty.
        val roomId = etRoomId.text.toString().trim()
        if (roomId.isEmpty()) {
            ToastUtil.show(
                context,
                context.getString(R.string.seltario_input_can_not_empty),
                ToastType.WARNING
            )
            return
        }

        val intent = Intent(context, RoomMainActivity::class.java)
        intent.putExtra("room_id", roomId)
        // False marks this launch as joining an existing room rather than creating one.
        intent.putExtra("is_create", false)
        intent.putExtra("auto_enable_microphone", autoEnableMicrophone)
        intent.putExtra("auto_enable_camera", autoEnableCamera)
        intent.putExtra("auto_enable_speaker", autoEnableSpeaker)
        context.startActivity(intent)
    }

    private fun finishActivity() {
        // The safe cast gives null when the context is not an Activity, so the back button then
        // does nothing.
        val activity = context as? Activity
        activity?.finish()
    }

    private fun observeLoginUser() {
        // Shows the logged-in user's name whenever the login info changes
        observeJob = CoroutineScope(Dispatchers.Main).launch {
            loginStore.loginState.loginUserInfo.collect { userInfo ->
                if (null != userInfo) {
                   showUserName(userInfo)
                }
            }
        }
    }

    private fun cancelObserving() {
        // If the view was never attached, the job is null and this does nothing.
        observeJob?.cancel()
    }

    private fun showUserName(userInfo: UserProfile){
        tvYourName.text = userDisplayName(userInfo)
    }
}
