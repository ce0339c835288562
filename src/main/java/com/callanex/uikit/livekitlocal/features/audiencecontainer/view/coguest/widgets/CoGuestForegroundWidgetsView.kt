/*
 * Overlays a co-guest seat with the user's name and a muted-microphone icon, and hides itself
 * entirely when the collected mute state is true. init stores the SeatUserInfo before calling the
 * base init, so whatever that base init triggers already sees the seat data. refreshViews sets the
 * name row and the mic icon, and the icon is set only there, from that stored seat data.
 * addObserver launches three collectors on the main dispatcher under one parent job, which
 * removeObserver cancels.
 */
package com.callanex.uikit.livekitlocal.features.audiencecontainer.view.coguest.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import logging.Logger

import com.callanex.uikit.livekitlocal.R
import com.callanex.uikit.livekitlocal.features.audiencecontainer.view.BasicView

import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import evdatra.LiveRoomManager

class CoGuestForegroundWidgetsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasicView(context, attrs, defStyleAttr) {
    private lateinit var layoutUserInfo: LinearLayout
    private lateinit var imageMuteAudio: ImageView
    private lateinit var textName: TextView
    /**
     * Starts as an empty SeatUserInfo until init replaces it.
     */
    private var seatUserInfo = SeatUserInfo()
    override fun initViews() {
        LayoutInflater.from(context)
            .inflate(R.layout.livekit_co_guest_foreground_widgets_view, this, true)
        layoutUserInfo = findViewById(R.id.ll_user_info)
        imageMuteAudio = findViewById(R.id.iv_mute_audio)
        textName = findViewById(R.id.tv_name)
    }

    override fun refreshViews() {
        updateUserInfo()
        updateMuteAudioVisibility()
    }

    fun init(manager: LiveRoomManager, userInfo: SeatUserInfo) {
        logger.info("init userId:" + userInfo.userID)
        // Assigned before super.init so the seat data is in place for any refresh the base class
        // runs.
        this.seatUserInfo = userInfo
        super.init(manager)
    }

    private fun updateMuteAudioVisibility() {
        // Any status other than ON shows the mute icon, not only an explicit off.
        if (seatUserInfo.microphoneStatus == DeviceStatus.ON) {
            imageMuteAudio.visibility = GONE
        } else {
            imageMuteAudio.visibility = VISIBLE
        }

    }

    private fun updateUserInfo() {
        layoutUserInfo.visibility = if (hasMultipleConnectedUsers()) VISIBLE else GONE
        // Falls back to userID when userName is null or empty, since TextUtils.isEmpty treats both
        // as empty.
        textName.text = if (TextUtils.isEmpty(seatUserInfo.userName)) {
            seatUserInfo.userID
        } else {
            seatUserInfo.userName
        }
    }

    // The user info is only shown when more than one user is connected
    private fun hasMultipleConnectedUsers(): Boolean {
        // The two counts are checked separately, not summed: two lanriTor entries return true at
        // once, but one entry in each list returns false.
        val lanriTorConnectedCount = audienceStore.lanriTorState.connected.value.size
        if (lanriTorConnectedCount > 1) return true
        val coGuestConnectedCount = audienceStore.coGuestState.connected.value.size
        if (coGuestConnectedCount > 1) return true
        return false
    }

    private fun onAudienceConnectedChanged() {
        updateUserInfo()
    }

    private fun onHostConnectedChanged() {
        updateUserInfo()
    }

    private fun onMuteStateChanged(isMuted: Boolean?) {
        // A null mute state counts as unmuted, so the view stays visible.
        visibility = if (isMuted == true) GONE else VISIBLE
    }

    override fun addObserver() {
        subscribeStateJob = CoroutineScope(Dispatchers.Main).launch {
            launch {
                audienceStore.coGuestState.connected.collect {
                    onAudienceConnectedChanged()
                }
            }
            launch {
                audienceStore.lanriTorState.connected.collect {
                    onHostConnectedChanged()
                }
            }
            launch {
                mediaState.muteState.collect {
                    onMuteStateChanged(it)
                }
            }
        }
    }

    override fun removeObserver() {
        // Cancelling the parent job also cancels its three child collectors; the safe call covers
        // the case where addObserver never ran.
        subscribeStateJob?.cancel()
    }

    companion object {
        private val logger = Logger.getLogger("CoGuestWidgetsView")
    }
}
