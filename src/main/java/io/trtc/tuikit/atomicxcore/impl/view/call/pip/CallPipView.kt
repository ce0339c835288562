/*
 * Shows one call participant's video tile in a picture-in-picture window, with a call-duration
 * label over it, and keeps both in step with CallStore state. On attach it renders once from the
 * current state. It then launches main-thread collectors for self info and the active call, plus
 * speaker volumes when the call has several invitees or a chat group id. Detach cancels those
 * collectors and tears the tile down. updateView and the volume collector choose currentUserId;
 * showVideo rebuilds the CallParticipantView only when that id changes, and the cached icon and
 * avatar maps are applied to every new tile.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.pip

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality
import io.trtc.tuikit.atomicxcore.api.view.LogFactory
import io.trtc.tuikit.atomicxcore.api.view.VolumeLevel
import io.trtc.tuikit.atomicxcore.impl.view.call.CallParticipantView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class CallPipView(context: Context) : ConstraintLayout(context) {

    private val logger = LogFactory.createLogger("CallPipView",
        "file", "AtomicXCore-Call", "CallPipView")

    private val appContext = context.applicationContext

    private val videoContainer = FrameLayout(appContext)
    private val textCallDuration = TextView(appContext)

    /**
     * The single tile on screen. It is null before the first showVideo and after removeVideoView.
     */
    private var videoView: CallParticipantView? = null

    /**
     * Participant the tile should show. removeVideoView does not reset it, so a later attach
     * rebuilds the same participant.
     */
    private var currentUserId: String = ""

    /**
     * Cached setter values, so a tile created later by showVideo gets them too.
     */
    private var participantAvatars: Map<String, String> = emptyMap()
    private var volumeLevelIcons: Map<VolumeLevel, String> = emptyMap()
    private var networkQualityIcons: Map<NetworkQuality, String> = emptyMap()
    /**
     * Parent job of all collectors started in onAttachedToWindow.
     */
    private var updateJob: Job? = null

    init {
        val root = ConstraintLayout(appContext).apply {
            setBackgroundColor(Color.TRANSPARENT)
        }
        addView(root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
        })

        // The label is added after the container, so it is drawn over the video.
        root.addView(videoContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        textCallDuration.apply {
            gravity = android.view.Gravity.CENTER
            setTextColor(android.graphics.Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }
        root.addView(textCallDuration, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            // Converts 6dp to pixels, rounding to nearest. For example, density 2.75 gives 16.5 +
            // 0.5, which is 17 px.
            bottomMargin = (6f * appContext.resources.displayMetrics.density + 0.5f).toInt()
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
        })

    }

    /**
     * Each activeCall emission refreshes only the duration label, not the chosen participant.
     */
    private suspend fun collectActiveCall() {
        CallStore.shared.observerState.activeCall.collect {
            updateCallDuration()
        }
    }

    /**
     * Each self-info change reruns participant selection, since the status decides which tile and
     * label to show.
     */
    private suspend fun collectSelfInfo() {
        CallStore.shared.observerState.selfInfo.collect {
            updateView()
            updateCallDuration()
        }
    }

    /**
     * return@forEach only skips to the next entry, so every entry above 10 that differs from the
     * current id replaces it. With current C and volumes {A:20, B:30}, A is chosen and then B, so
     * B ends up shown. If only the current user is loud, nothing changes.
     */
    private suspend fun collectSpeakerVolumes() {
        CallStore.shared.observerState.speakerVolumes.collect {
            var hasSpeaking = false
            it.forEach { (userId, _) ->
                if (it[userId]!!.toInt() > 10) {
                    if (userId == currentUserId) {
                        return@forEach
                    }
                    hasSpeaking = true
                    currentUserId = userId
                    return@forEach
                }
            }

            if (hasSpeaking) {
                showVideo()
            }
        }
    }

    /**
     * The self info is read once here, and None status leaves the view untouched. The label is
     * hidden while Waiting and shown for any other status.
     */
    private fun updateView() {
        val selfInfo = CallStore.shared.observerState.selfInfo.value.copy()
        logger.info("updateView self status=${selfInfo.status}")
        if (selfInfo.status == CallParticipantStatus.None) {
            return
        }

        textCallDuration.visibility = if (selfInfo.status == CallParticipantStatus.Waiting) View.GONE else View.VISIBLE

        val activeCall = CallStore.shared.observerState.activeCall.value
        val inviteeIds = activeCall.inviteeIds
        val chatGroupId = CallStore.shared.observerState.activeCall.value.chatGroupId

        // A call with more than one invitee or a chat group id takes the group path. Otherwise the
        // call is treated as one-to-one.
        if (inviteeIds.size > 1 || chatGroupId.isNotEmpty()) {
            // On the first group-call pass there is no speaker yet, so the local user's own view
            // is shown. After a detach, the view of the participant shown before is rebuilt.
            if (currentUserId == "") {
                currentUserId = selfInfo.id
            }
            showVideo()

            // Switch to the first participant whose volume is above the speaking threshold
            val speakers = CallStore.shared.observerState.speakerVolumes.value
            // Stops at the first entry above 10 in map order, whether or not it switched. If
            // nobody is above 10, the participant shown above stays.
            for ((userId, volume) in speakers) {
                if (volume.toInt() > 10) {
                    if (userId != currentUserId) {
                        currentUserId = userId
                        showVideo()
                    }
                    return
                }
            }
        } else {
            val selfInfo = CallStore.shared.observerState.selfInfo.value
            val inviteeIds = CallStore.shared.observerState.activeCall.value.inviteeIds
            val mediaType = CallStore.shared.observerState.activeCall.value.mediaType
            // first() below needs at least one invitee, so an empty list ends here with no tile
            // change.
            if (inviteeIds.isEmpty()) {
                logger.error("inviteeIds is empty")
                return
            }

            // If the local user is the first invitee, the other side is the inviter. Otherwise it
            // is the first invitee.
            val oppositeUserId = if (selfInfo.id == CallStore.shared.observerState.activeCall.value.inviteeIds.first()) {
                CallStore.shared.observerState.activeCall.value.inviterId
            } else {
                CallStore.shared.observerState.activeCall.value.inviteeIds.first()
            }

            if (selfInfo.status == CallParticipantStatus.Accept) {
                currentUserId = oppositeUserId
                showVideo()
            } else if (selfInfo.status == CallParticipantStatus.Waiting) {
                // While waiting, a video call previews the local camera and an audio call shows
                // the other party. Statuses other than Accept and Waiting leave the tile as it is.
                currentUserId = if (mediaType == CallMediaType.Video) selfInfo.id else oppositeUserId
                showVideo()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateView()
        updateCallDuration()
        // Collectors run on the main dispatcher because they modify views. supervisorScope keeps
        // one failing collector from cancelling its siblings. The group check is taken once, at
        // attach time.
        updateJob = CoroutineScope(Dispatchers.Main).launch {
            supervisorScope {
                launch { collectSelfInfo() }
                launch {collectActiveCall()}
                val inviteeIds = CallStore.shared.observerState.activeCall.value.inviteeIds
                val chatGroupId = CallStore.shared.observerState.activeCall.value.chatGroupId
                if (inviteeIds.size > 1 || chatGroupId.isNotEmpty()) {
                    launch { collectSpeakerVolumes() }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling before teardown stops a late emission from creating a new tile on a detached
        // view.
        updateJob?.cancel()
        removeVideoView()
    }

    /**
     * Each setter stores the value for future tiles and pushes it to the current tile, if any.
     */
    fun setNetworkQualityIcons(icons: Map<NetworkQuality, String>) {
        networkQualityIcons = icons
        videoView?.networkQualityIcons = icons
    }

    fun setParticipantsAvatar(avatars: Map<String, String>) {
        this.participantAvatars = avatars
        videoView?.setParticipantsAvatar(avatars)
    }

    fun setVolumeLevelIcons(icons: Map<VolumeLevel, String>) {
        volumeLevelIcons = icons
        videoView?.volumeLevelIcons = icons
    }

    /**
     * Detaches the tile from whatever parent holds it and clears its children, then empties the
     * container.
     */
    private fun removeVideoView() {
        videoView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.removeAllViews()
        }
        videoContainer.removeAllViews()
        videoView = null
    }

    private fun showVideo() {
        logger.info("show video, userId=$currentUserId")
        // Same participant means no rebuild, so repeated emissions do not recreate the tile.
        if (currentUserId == videoView?.participantId) {
            return
        }

        removeVideoView()
        videoView = CallParticipantView(appContext, currentUserId)
        // The avatar size is 80dp in each dimension, converted to pixels with the same rounding
        // used for the label margin.
        videoView?.updateAvatarLayout(true,
            (80f * appContext.resources.displayMetrics.density + 0.5f).toInt(),
            (80f * appContext.resources.displayMetrics.density + 0.5f).toInt(),
            12f
        )
        videoView?.setParticipantsAvatar(participantAvatars)
        videoView?.networkQualityIcons = networkQualityIcons
        videoView?.volumeLevelIcons = volumeLevelIcons

        videoContainer.addView(videoView)
        videoContainer.visibility = View.VISIBLE
    }

    /**
     * The label text changes only when the local user has accepted. Otherwise it keeps its
     * previous text.
     */
    private fun updateCallDuration() {
        val selfStatus = CallStore.shared.observerState.selfInfo.value.status
        val duration = CallStore.shared.observerState.activeCall.value.duration

        if (selfStatus == CallParticipantStatus.Accept) {
            // The duration is treated as whole seconds. For example, 9 gives 00:09, 125 gives
            // 02:05, and 3725 gives minutes 62, hours 1 and min 2, shown as 01:02:05.
            val totalSeconds = duration.toInt()
            val seconds = totalSeconds % 60
            val minutes = totalSeconds / 60

            val time = if (minutes <= 0) {
                "00:" + if (seconds >= 10) seconds.toString() else "0$seconds"
            } else {
                val min = minutes % 60
                val hours = minutes / 60
                if (hours > 0) {
                    (if (hours >= 10) hours.toString() else "0$hours") + ":" +
                            (if (min >= 10) min.toString() else "0$min") + ":" +
                            (if (seconds >= 10) seconds.toString() else "0$seconds")
                } else {
                    (if (min >= 10) min.toString() else "0$min") + ":" +
                            (if (seconds >= 10) seconds.toString() else "0$seconds")
                }
            }
            textCallDuration.text = time
        }
    }
}
