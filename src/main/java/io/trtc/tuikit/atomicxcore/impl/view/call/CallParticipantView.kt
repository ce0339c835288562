/*
 * Renders one call participant as a tile built from stacked layers: a background image, a video
 * surface, an avatar, a centered waiting icon, and a bottom row with the name, a microphone-volume
 * icon and a network icon. Attaching the view to a window binds video and starts work. The local
 * user's preview goes through the engine's experimental JSON API, while other users get
 * `startRemoteView`. It also looks up a display name and launches six flow collectors on the main
 * dispatcher under one job. Each collector copies fields from the stores into the private
 * `participantInfo` and then calls the update methods, which only switch layer visibility and load
 * images. Detaching cancels that job and stops remote playback. Callers should set the icon maps
 * and the waiting animation path before data arrives, because the update methods read them when
 * they run.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.cloud.tuikit.engine.call.TUICallEngine
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.common.TUIVideoView
import com.tencent.cloud.tuikit.engine.impl.call.TUICallEngineJni
import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality
import io.trtc.tuikit.atomicxcore.api.view.LogFactory
import io.trtc.tuikit.atomicxcore.api.view.VolumeLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class CallParticipantView(context: Context, participantId: String) : FrameLayout(context) {
    private val logger = LogFactory.createLogger("CallParticipantView", "file", "AtomicXCore-Call", "CallParticipantView")

    /**
     * Parent of the six collector coroutines. It is created on each attach and cancelled on
     * detach, so attaching again starts fresh collectors.
     */
    private var job: Job? = null
    /**
     * Local mirror of this participant's state. Only `id` is set at construction; the collectors
     * and `setParticipantsAvatar` fill in the other fields over time.
     */
    private val participantInfo = CallParticipantInfo()
    private val videoView: TUIVideoView
    private val avatarView: ImageFilterView
    private val backgroundImage: ImageView
    private val waitingView: ImageView
    internal val userName: TextView
    private val audioInputView: ImageView
    private val networkQualityView: ImageView
    /**
     * When false, `updateAvatarVisibility` hides the avatar even while the camera is off. It is
     * changed only through `updateAvatarLayout`.
     */
    private var avatarEnabled: Boolean = true
    private val appContext: Context
    private val imageLoader: ImageLoader2


    /**
     * Empty until `setWaitingAnimation` is called, and `updateWaitingIcon` passes it to the loader
     * unchanged.
     */
    private var waitingAnimationPath: String = ""

    /**
     * Read by `updateVolumeIcon` for the Mute, Low, Medium, High and Peak levels. A missing or
     * empty entry hides the icon instead of loading it.
     */
    var volumeLevelIcons: Map<VolumeLevel, String> = mapOf()

    /**
     * Looked up by `updateNetworkIcon` for any quality other than EXCELLENT. A missing or empty
     * entry hides the icon.
     */
    var networkQualityIcons: Map<NetworkQuality, String> = mapOf()

    val participantId: String
        get() = participantInfo.id

    init {
        appContext = context.applicationContext
        imageLoader = ImageLoader2(context)
        participantInfo.id = participantId

        logger.logWithLevel(DEFAULT_LOG_LEVEL, "init view, participantId=${this.participantInfo.id}")

        // Children of this ConstraintLayout draw in the order they are added, so the background
        // sits below the video, the video below the avatar, and the waiting icon and bottom row
        // sit on top.
        val callView = ConstraintLayout(appContext)
        addView(callView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        backgroundImage = ImageView(appContext)
        backgroundImage.scaleType = ImageView.ScaleType.CENTER_CROP
        backgroundImage.visibility = GONE
        callView.addView(backgroundImage, ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        videoView = TUIVideoView(appContext)
        videoView.visibility = GONE
        callView.addView(videoView, ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        avatarView = ImageFilterView(appContext)
        avatarView.scaleType = ImageView.ScaleType.FIT_XY
        avatarView.visibility = GONE
        val avatarParams = ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        avatarParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        avatarParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        avatarParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        avatarParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        callView.addView(avatarView, avatarParams)

        waitingView = ImageView(appContext)
        waitingView.visibility = GONE
        // A 64dp square kept centered by constraining all four edges to the parent.
        val waitingLayoutParams = ConstraintLayout.LayoutParams(dpToPx(64f), dpToPx(64f))
        waitingLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        waitingLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        waitingLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        waitingLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        callView.addView(waitingView, waitingLayoutParams)

        userName = TextView(appContext).apply {
            id = View.generateViewId()
            visibility = GONE
            setBackgroundColor(Color.TRANSPARENT)
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        val userNameParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            marginStart = dpToPx(10f)
            bottomMargin = dpToPx(8f)
        }
        callView.addView(userName, userNameParams)

        // The audio icon needs a generated id because the network icon below is constrained with
        // `startToEnd` to it. The audio icon itself follows the name label in the same way, so the
        // three views form a row along the bottom.
        audioInputView = ImageView(appContext).apply {
            id = View.generateViewId()
            visibility = GONE
        }
        val audioInputViewParams = ConstraintLayout.LayoutParams(dpToPx(24f), dpToPx(24f)).apply {
            startToEnd = userName.id
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            marginStart = dpToPx(4f)
            bottomMargin = dpToPx(8f)
        }
        callView.addView(audioInputView, audioInputViewParams)

        networkQualityView = ImageView(appContext)
        networkQualityView.visibility = GONE
        val networkQualityViewParams = ConstraintLayout.LayoutParams(dpToPx(24f), dpToPx(24f)).apply {
            startToEnd = audioInputView.id
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            marginStart = dpToPx(4f)
            bottomMargin = dpToPx(8f)
        }
        callView.addView(networkQualityView, networkQualityViewParams)
    }

    /**
     * Each observe method suspends for as long as its flow runs and returns only when `job` is
     * cancelled.
     */
    private suspend fun observeCameraStatus() {
        DeviceStore.shared().deviceState.cameraStatus.collect(CameraStateCollector())
    }

    private suspend fun observeMicrophoneStatus() {
        DeviceStore.shared().deviceState.microphoneStatus.collect(MicStateCollector())
    }

    private suspend fun observeNetworkQualities() {
        CallStore.shared.observerState.networkQualities.collect(NetworkQualityCollector())
    }

    private suspend fun observeAllParticipants() {
        CallStore.shared.observerState.allParticipants.collect(ParticipantListCollector())
    }

    private suspend fun observeSelfInfo() {
        CallStore.shared.observerState.selfInfo.collect(ParticipantInfoCollector())
    }

    private suspend fun observeSpeakerVolumes() {
        CallStore.shared.observerState.speakerVolumes.collect(VolumeLevelCollector())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A snapshot of the current self info decides which of three paths binds the video: an
        // empty id, the local user, or a remote user.
        val selfInfo: CallParticipantInfo = CallStore.shared.observerState.selfInfo.value
        val selfLoginId: String = selfInfo.id
        // With no login id, nothing is bound to `videoView`, but the name lookup and the
        // collectors below still start.
        if (selfLoginId.isEmpty()) {
            logger.error("Invalid login userId")
        } else if (selfLoginId == participantInfo.id) {
            // The local preview is bound through the engine's experimental API
            try {
                // Builds the request `{"api":"setLocalView","params":{"videoView":<address>}}`,
                // where the address comes from `TUICallEngineJni.getJObjectAddress`.
                val params = JSONObject()
                params.put("videoView", TUICallEngineJni.getJObjectAddress(videoView))
                val callExperimentalApi = JSONObject()
                callExperimentalApi.put("api", "setLocalView")
                callExperimentalApi.put("params", params)
                TUICallEngine.createInstance(appContext).callExperimentalAPI(callExperimentalApi.toString())
            } catch (e: JSONException) {
                logger.error("setLocalView fail, e=${e.message}")
            }
            // Seeds the camera and microphone flags from DeviceStore so that `updateWaitingIcon`
            // can show or hide the video before the first collector emission.
            participantInfo.isCameraOpened = DeviceStore.shared().deviceState.cameraStatus.value == DeviceStatus.ON
            participantInfo.isMicrophoneOpened =
                DeviceStore.shared().deviceState.microphoneStatus.value == DeviceStatus.ON
            logger.logWithLevel(DEFAULT_LOG_LEVEL, "isCameraOpened = ${participantInfo.isCameraOpened}")
            updateWaitingIcon()
        } else {
            val tuiCallEngine = TUICallEngine.createInstance(appContext)
            // `PlayerCallback` has empty handlers, so playing, loading and error events have no
            // effect on the tile.
            tuiCallEngine.startRemoteView(participantInfo.id, videoView, PlayerCallback())
        }
        // The label stays hidden if the lookup fails or returns nothing. Otherwise it shows the
        // friend remark when that is non-empty, and falls back to the user ID.
        var nickName: String? = null
        val array: MutableList<String?> = ArrayList()
        array.add(participantInfo.id)
        V2TIMManager.getFriendshipManager().getFriendsInfo(array, object : V2TIMValueCallback<List<V2TIMFriendInfoResult>> {
            override fun onError(code: Int, desc: String?) {
            }

            override fun onSuccess(friendInfos: List<V2TIMFriendInfoResult>?) {
                if (friendInfos != null && friendInfos.size > 0) {
                    val friendInfo = friendInfos[0]
                    if (friendInfo?.getFriendInfo() != null) {
                        nickName = friendInfo.getFriendInfo().getUserID()
                        if (friendInfo.getFriendInfo().getFriendRemark()?.isNotEmpty() == true) {
                            nickName = friendInfo.getFriendInfo().getFriendRemark()
                        }
                        userName.text = nickName
                        userName.visibility = View.VISIBLE
                    }
                }
            }
        })
        // All six collectors are children of one coroutine, so cancelling `job` stops them
        // together.
        job = CoroutineScope(Dispatchers.Main).launch {
            launch { observeSpeakerVolumes() }
            launch { observeAllParticipants() }
            launch { observeSelfInfo() }
            launch { observeCameraStatus() }
            launch { observeMicrophoneStatus() }
            launch { observeNetworkQualities() }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
        // Only a remote participant's view is stopped here. The local preview set through
        // `setLocalView` is not unbound in this method.
        val selfLoginId: String = CallStore.shared.observerState.selfInfo.value.id
        if (selfLoginId.isNotEmpty() && selfLoginId != participantInfo.id) {
            TUICallEngine.createInstance(appContext).stopRemoteView(participantInfo.id)
        }
    }

    /**
     * An id missing from the map gives an empty URL. The avatar is then shown without loading a
     * new image, and the background gets a color filter instead.
     */
    fun setParticipantsAvatar(avatars: Map<String, String>) {
        participantInfo.avatarUrl = avatars.get(participantInfo.id) ?: ""
        updateAvatarVisibility()
        updateBackground()
    }

    /**
     * A self tile with the microphone off shows the Mute icon. Otherwise the volume picks the
     * level: above 75 is Peak, above 50 is High, above 25 is Medium, above 10 is Low, and 10 or
     * below hides the icon. For example, 60 selects High, 26 selects Medium, and exactly 10 hides
     * the icon.
     */
    private fun updateVolumeIcon(volume: Int) {
        val selfInfo = CallStore.shared.observerState.selfInfo.value.copy()
        if (!participantInfo.isMicrophoneOpened && participantInfo.id == selfInfo.id) {
            val path = volumeLevelIcons[VolumeLevel.Mute]
            if (!path.isNullOrEmpty()) {
                imageLoader.loadPath(audioInputView, path)
                audioInputView.visibility = VISIBLE
            } else {
                audioInputView.visibility = GONE
            }
            return
        }

        if (volume > 10) {
            val micIcon = when {
                volume > 75 -> volumeLevelIcons[VolumeLevel.Peak]
                volume > 50 -> volumeLevelIcons[VolumeLevel.High]
                volume > 25 -> volumeLevelIcons[VolumeLevel.Medium]
                else -> volumeLevelIcons[VolumeLevel.Low]
            }

            if (!micIcon.isNullOrEmpty()) {
                imageLoader.loadPath(audioInputView, micIcon)
                audioInputView.visibility = VISIBLE
            } else {
                audioInputView.visibility = GONE
            }
        } else {
            audioInputView.visibility = GONE
        }
    }

    /**
     * The icon is hidden for EXCELLENT quality and always on the local user's own tile. A null
     * quality finds no icon and is hidden as well.
     */
    private fun updateNetworkIcon(networkQuality: NetworkQuality?) {
        val selfInfo = CallStore.shared.observerState.selfInfo.value.copy()
        if (networkQuality != null && networkQuality == NetworkQuality.EXCELLENT
            || participantInfo.id == selfInfo.id
        ) {
            networkQualityView.visibility = GONE
            return
        }
        var networkIcon: String? = null
        if (networkQuality != null) {
            networkIcon = networkQualityIcons.get(networkQuality)
        }
        if (!networkIcon.isNullOrEmpty()) {
            imageLoader.loadPath(networkQualityView, networkIcon)
            networkQualityView.visibility = VISIBLE
        } else {
            networkQualityView.visibility = GONE
        }
    }

    /**
     * An empty URL shows `avatarView` without loading anything, so whatever image it held before
     * stays visible.
     */
    fun updateAvatarVisibility() {
        if (!participantInfo.isCameraOpened && avatarEnabled) {
            if (participantInfo.avatarUrl.isNotEmpty()) {
                imageLoader.loadPath(avatarView, participantInfo.avatarUrl)
            }
            avatarView.visibility = VISIBLE
        } else {
            avatarView.visibility = GONE
        }
    }

    /**
     * The video layer follows the camera flag, and the avatar and background are refreshed to
     * match. The waiting icon is only handled for remote participants, so on the self tile it
     * keeps its initial GONE.
     */
    fun updateWaitingIcon() {
        if (participantInfo.isCameraOpened) {
            videoView.visibility = VISIBLE
        } else {
            videoView.visibility = GONE
        }
        updateAvatarVisibility()
        updateBackground()

        val selfInfo: CallParticipantInfo = CallStore.shared.observerState.selfInfo.value
        val selfLoginId: String = selfInfo.id

        if (selfLoginId != participantInfo.id) {
            if (participantInfo.status === CallParticipantStatus.Waiting) {
                imageLoader.loadPath(waitingView, waitingAnimationPath)
                waitingView.visibility = VISIBLE
            } else {
                waitingView.visibility = GONE
            }
        }
    }

    /**
     * The background is visible only while the camera is off. `loadAvatar` is given the avatar URL
     * and 25, and with no avatar a fixed color filter is applied instead.
     */
    fun updateBackground() {
        if (participantInfo.isCameraOpened) {
            backgroundImage.visibility = GONE
        } else {
            backgroundImage.visibility = VISIBLE
            if (participantInfo.avatarUrl.isNotEmpty()) {
                imageLoader.loadAvatar(backgroundImage, participantInfo.avatarUrl, 25)
            } else {
                backgroundImage.setColorFilter(0x8022262E.toInt())
            }
        }
    }

    inner class PlayerCallback : TUICommonDefine.PlayCallback {
        override fun onPlaying(userId: String?) {
        }

        override fun onLoading(userId: String?) {
        }

        override fun onError(userId: String?, errCode: Int, errMsg: String?) {
        }
    }

    /**
     * Maps that do not contain this participant's id are ignored. A matching entry updates the
     * stored volume and redraws the icon.
     */
    inner class VolumeLevelCollector : FlowCollector<Map<String, Int>> {
        override suspend fun emit(info: Map<String, Int>) {
            if (info.containsKey(participantInfo.id)) {
                info.get(participantInfo.id)?.let { participantInfo.volume = it }
                updateVolumeIcon(participantInfo.volume)
            }
        }
    }

    /**
     * When the participant has accepted and their camera is on, the avatar URL is cleared.
     * Otherwise it is filled only while empty, so a URL set by `setParticipantsAvatar` is not
     * replaced. `updateWaitingIcon` also refreshes the avatar and background, so those two updates
     * run twice on each match.
     */
    inner class ParticipantListCollector : FlowCollector<Collection<CallParticipantInfo>> {
        override suspend fun emit(info: Collection<CallParticipantInfo>) {
            val remoteInfo = info.find { it.id == participantInfo.id }
            if (remoteInfo != null) {
                remoteInfo.let {
                    participantInfo.isMicrophoneOpened = it.isMicrophoneOpened
                    participantInfo.isCameraOpened = it.isCameraOpened
                    participantInfo.status = it.status
                    if (it.status == CallParticipantStatus.Accept && it.isCameraOpened) {
                        participantInfo.avatarUrl = ""
                    } else {
                        if (participantInfo.avatarUrl.isEmpty()) {
                            participantInfo.avatarUrl = it.avatarUrl
                        }
                    }
                }

                updateAvatarVisibility()
                updateBackground()
                updateWaitingIcon()
            }
        }
    }

    /**
     * Sets the microphone flag on every tile, whatever its id, without redrawing anything. The
     * next `updateVolumeIcon` reads the new value, and for listed participants the
     * participant-list collector overwrites the flag.
     */
    inner class MicStateCollector : FlowCollector<DeviceStatus> {
        override suspend fun emit(info: DeviceStatus) {
            participantInfo.isMicrophoneOpened = (info == DeviceStatus.ON)
        }
    }

    /**
     * Applies only on the local user's tile, since device camera status describes the local
     * camera.
     */
    inner class CameraStateCollector : FlowCollector<DeviceStatus> {
        override suspend fun emit(info: DeviceStatus) {
            if (participantInfo.id != CallStore.shared.observerState.selfInfo.value.id) {
                return
            }
            participantInfo.isCameraOpened = (info == DeviceStatus.ON)
            updateAvatarVisibility()
            updateBackground()
        }
    }

    /**
     * Works on a copy of the emitted info and applies it only when the id matches this tile. The
     * volume icon is redrawn only when the volume actually changes, for example from 40 to 60 but
     * not from 60 to 60.
     */
    inner class ParticipantInfoCollector : FlowCollector<CallParticipantInfo> {
        override suspend fun emit(info: CallParticipantInfo) {
            val callParticipantInfo = info.copy()
            if (callParticipantInfo.id == participantInfo.id) {
                participantInfo.isMicrophoneOpened = callParticipantInfo.isMicrophoneOpened
                participantInfo.isCameraOpened = callParticipantInfo.isCameraOpened
                participantInfo.status = callParticipantInfo.status

                updateAvatarVisibility()
                updateBackground()

                val oldVolume = participantInfo.volume
                participantInfo.volume = callParticipantInfo.volume
                if (oldVolume != participantInfo.volume) {
                    updateVolumeIcon(callParticipantInfo.volume)
                }
            }
        }
    }

    /**
     * When the map lacks this id, the last stored quality is kept, but the icon is still redrawn
     * on every emission.
     */
    inner class NetworkQualityCollector : FlowCollector<Map<String, NetworkQuality>> {
        override suspend fun emit(info: Map<String, NetworkQuality>) {

            if (info.containsKey(participantInfo.id)) {
                participantInfo.networkQuality = info.get(participantInfo.id) as NetworkQuality
            }
            updateNetworkIcon(participantInfo.networkQuality)
        }
    }

    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel. For example, 10dp at
     * density 2.75 gives 27.5 + 0.5, which truncates to 28px.
     */
    private fun dpToPx(dp: Float): Int {
        return (dp * appContext.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * The width and height are applied directly as layout-param pixels, and the radius is passed
     * to `setRound`. Visibility is then recomputed so that a change to `enabled` takes effect at
     * once.
     */
    fun updateAvatarLayout(enabled: Boolean, width: Int, height: Int, borderRadius: Float) {
        this.avatarEnabled = enabled
        val layoutParams = this.avatarView.layoutParams
        layoutParams?.width = width
        layoutParams?.height = height
        this.avatarView.setRound(borderRadius)
        this.avatarView.setLayoutParams(layoutParams)
        this.updateAvatarVisibility()
    }

    /**
     * Only stores the path. It is shown at the next `updateWaitingIcon` call where the participant
     * is Waiting.
     */
    fun setWaitingAnimation(path: String) {
        waitingAnimationPath = path
    }

    companion object {
        /**
         * The level passed to `logWithLevel` for this view's routine messages.
         */
        const val DEFAULT_LOG_LEVEL = 0
    }
}
