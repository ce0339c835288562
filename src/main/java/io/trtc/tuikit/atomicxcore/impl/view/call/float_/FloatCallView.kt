/*
 * A floating call window that shows either an avatar card (image plus remote name over a tinted
 * full-size background) or a two-pane video layout with a full-size pane and a small overlay pane.
 * onAttachedToWindow builds one CallParticipantView for the local user and one for the remote
 * user, places them according to the current call state, then starts main-thread collectors on
 * CallStore and DeviceStore flows. Those collectors re-run the layout, background and name logic
 * whenever self info, camera status or the participant list changes. onDetachedFromWindow cancels
 * the collectors and unparents both participant views. setParticipantsAvatar may be called before
 * attachment; the stored map is handed to the participant views when they are created.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.float_

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import io.trtc.tuikit.atomicxcore.api.call.CallMediaType
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.impl.view.call.ImageLoader2
import io.trtc.tuikit.atomicxcore.impl.view.call.CallParticipantView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FloatCallView(context: Context) : ConstraintLayout(context) {

    private lateinit var bigVideoContainer: FrameLayout
    private lateinit var smallVideoContainer: FrameLayout
    private lateinit var imageAvatar: ImageFilterView
    private lateinit var textUserName: TextView
    private lateinit var imageBackground: ImageView
    private var inviterAvatarView: CallParticipantView? = null
    private var selfAvatarView: CallParticipantView? = null
    private val appContext: Context = context.applicationContext
    private var observerJob: Job? = null
    /**
     * True while the local view sits in the small pane and the remote view in the big pane; the
     * initial video layout puts self big and remote small with this false.
     */
    private var isSwapped = false
    private val avatarLoader: ImageLoader2
    /**
     * Keyed by participant id; kept here so participant views created later on attach and the
     * background/avatar loaders can look up the remote user's image.
     */
    private var participantsAvatars: Map<String, String> = emptyMap()
    private val isRtl = (context.resources.configuration.layoutDirection) == View.LAYOUT_DIRECTION_RTL

    init {
        avatarLoader = ImageLoader2(context)
        initViews()
    }

    /**
     * Stores and forwards the map, refreshes the background, then shows the avatar card while
     * waiting, or after acceptance on an audio call; in other states visibility is left as it was.
     * Before attachment the participant views are null, so only the stored map takes effect.
     */
    fun setParticipantsAvatar(avatars: Map<String, String>) {
        participantsAvatars = avatars
        inviterAvatarView?.setParticipantsAvatar(avatars)
        selfAvatarView?.setParticipantsAvatar(avatars)
        updateBackground()

        val selfStatus = CallStore.shared.observerState.selfInfo.value.status
        val mediaType = CallStore.shared.observerState.activeCall.value.mediaType

        // Waiting shows the card whatever the media type, so the remote avatar is visible while
        // the call rings.
        if (selfStatus == CallParticipantStatus.Waiting) {
            updateAvatarVisibility(true)
            return
        }

        when (selfStatus) {
            CallParticipantStatus.Accept -> {
                if (mediaType == CallMediaType.Audio) {
                    updateAvatarVisibility(true)
                }
            }

            else -> {
            }
        }
    }

    /**
     * Suspends until the enclosing job is cancelled. The displayed name is the last non-self
     * participant in list order, e.g. [self, A, B] gives "B"; a list holding only self or nothing
     * gives an empty name.
     */
    private suspend fun collectAllParticipants() {

        CallStore.shared.observerState.allParticipants.collect { participants ->
            if (participants.isNotEmpty()) {
                var nameTitle = ""
                participants.forEach { caller ->
                    if (caller.id != CallStore.shared.observerState.selfInfo.value.id) {
                        nameTitle = caller.name
                    }
                }
                textUserName.text = nameTitle
            } else {
                textUserName.text = ""
            }
        }
    }

    /**
     * The emitted value is shadowed; current values are re-read from the store so media type and
     * status come from the same moment. Relies on selfAvatarView having been created in
     * onAttachedToWindow before this collector starts.
     */
    private suspend fun collectSelfInfo() {
        CallStore.shared.observerState.selfInfo.collect { selfInfo ->

            val activeCall = CallStore.shared.observerState.activeCall.value
            val selfInfo = CallStore.shared.observerState.selfInfo.value
            updateBackground()

            val isVideo = activeCall.mediaType == CallMediaType.Video
            val isAccepted = selfInfo.status == CallParticipantStatus.Accept

            when {
                !isVideo -> {
                    updateAvatarVisibility(true)
                    bigVideoContainer.visibility = GONE
                    smallVideoContainer.visibility = GONE
                }

                // Every emission rebuilds the self-big layout and resets isSwapped, undoing any
                // swap the user made, and installs a fresh gesture listener on the small pane.
                isVideo -> {
                    detachFromParent(selfAvatarView)
                    bigVideoContainer.removeAllViews()
                    bigVideoContainer.addView(selfAvatarView!!)
                    isSwapped = false
                    attachDragListener(smallVideoContainer)
                    bigVideoContainer.visibility = View.VISIBLE
                    if (isAccepted) {
                        updateAvatarVisibility(false)
                        smallVideoContainer.visibility = View.VISIBLE
                        showInviterInSmallContainer()
                    } else {
                        updateAvatarVisibility(true)
                        smallVideoContainer.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Camera state only affects the background, which is shown during a waiting video call with
     * the camera off.
     */
    private suspend fun collectCameraStatus() {
        DeviceStore.shared().deviceState.cameraStatus.collect {
            updateBackground()
        }
    }

    /**
     * Tapping the small pane swaps panes only after the call is accepted. Both views are
     * unparented first because a View with a parent cannot be added to another ViewGroup.
     */
    private fun swapVideoViews() {
        if (CallStore.shared.observerState.selfInfo.value.status != CallParticipantStatus.Accept) return

        detachFromParent(selfAvatarView)
        detachFromParent(inviterAvatarView)

        smallVideoContainer.removeAllViews()
        bigVideoContainer.removeAllViews()
        updateSmallContainerSize()

        // Example: starting from isSwapped false (self big), the else branch moves self to small
        // and remote to big, then the flag becomes true; the next tap reverses it.
        if (isSwapped) {
            smallVideoContainer.addView(inviterAvatarView)
            bigVideoContainer.addView(selfAvatarView)
        } else {
            smallVideoContainer.addView(selfAvatarView)
            bigVideoContainer.addView(inviterAvatarView)
        }

        isSwapped = !isSwapped
    }

    /**
     * Resets the small pane to 120x180 dp; if there are no layout params yet, nothing is resized.
     */
    private fun updateSmallContainerSize() {
        val lp = smallVideoContainer.layoutParams
        lp?.width = dpToPx(120f)
        lp?.height = dpToPx(180f)
        smallVideoContainer.layoutParams = lp
    }

    /**
     * Participant views are created here rather than in init, so every attach builds fresh views
     * bound to the current call's ids.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val selfInfo = CallStore.shared.observerState.selfInfo.value
        val activeCall = CallStore.shared.observerState.activeCall.value

        // The remote user is the first invitee, unless that is ourselves; then it is the inviter.
        val selfUserId = selfInfo.id
        // With no invitees this is null, so remoteUserId is null too, because selfInfo.id never equals
        // null.
        val firstInviteeId = activeCall.inviteeIds.firstOrNull()
        // Example: self "u1", invitees ["u2"] gives remote "u2"; self "u2" with the same invitees
        // gives the inviter's id.
        val remoteUserId: String? = if (selfUserId != firstInviteeId) {
            firstInviteeId
        } else {
            activeCall.inviterId
        }

        selfAvatarView = CallParticipantView(appContext, selfUserId).apply {
            updateAvatarLayout(false, dpToPx(80f), dpToPx(80f), 12f)
        }
        selfAvatarView?.setParticipantsAvatar(participantsAvatars)
        // With no remote id, the view is built with an empty id, and no avatar URL is found for it
        // later.
        inviterAvatarView = CallParticipantView(appContext, remoteUserId ?: "").apply {
            updateAvatarLayout(true, dpToPx(80f), dpToPx(80f), 12f)
        }
        inviterAvatarView?.setParticipantsAvatar(participantsAvatars)

        val isAccepted = selfInfo.status == CallParticipantStatus.Accept
        val isAudio = activeCall.mediaType == CallMediaType.Audio
        val isVideo = activeCall.mediaType == CallMediaType.Video

        // A media type that is neither audio nor video matches no branch, leaving both containers
        // hidden from initViews.
        when {
            isAudio -> {
                updateAvatarVisibility(true)
                bigVideoContainer.visibility = GONE
                smallVideoContainer.visibility = GONE
            }

            isVideo -> {
                detachFromParent(selfAvatarView)
                bigVideoContainer.removeAllViews()
                bigVideoContainer.addView(selfAvatarView)
                attachDragListener(smallVideoContainer)
                bigVideoContainer.visibility = View.VISIBLE
                if (isAccepted) {
                    updateAvatarVisibility(false)
                    smallVideoContainer.visibility = View.VISIBLE
                    showInviterInSmallContainer()
                } else {
                    updateAvatarVisibility(true)
                    smallVideoContainer.visibility = View.GONE
                }
            }
        }

        updateBackground()

        // All three collectors are children of observerJob, so the single cancel on detach stops
        // them together.
        observerJob = CoroutineScope(Dispatchers.Main).launch {
            launch { collectSelfInfo() }
            launch { collectCameraStatus() }
            launch { collectAllParticipants() }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancel first so no collector touches the containers while they are being emptied.
        observerJob?.cancel()
        inviterAvatarView?.let {
            detachFromParent(it)
            it.removeAllViews()
        }
        selfAvatarView?.let {
            detachFromParent(it)
            it.removeAllViews()
        }
        bigVideoContainer.removeAllViews()
        smallVideoContainer.removeAllViews()
    }

    /**
     * Children are added in z-order: big pane, small pane, background image, avatar, name. When
     * the background is visible it covers both video panes.
     */
    private fun initViews() {
        setBackgroundColor(Color.TRANSPARENT)

        bigVideoContainer = FrameLayout(appContext).apply {
            visibility = GONE
        }
        addView(bigVideoContainer, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ))

        smallVideoContainer = FrameLayout(appContext).apply {
            visibility = GONE
            setOnClickListener {
                swapVideoViews()
            }
        }
        // Small pane is 120x180 dp, pinned to the parent's top-end corner with 100 dp top and 20
        // dp end margins.
        val smallParams = LayoutParams(dpToPx(120f), dpToPx(180f)).apply {
            topMargin = dpToPx(100f)
            marginEnd = dpToPx(20f)
            topToTop = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        }

        addView(smallVideoContainer, smallParams)

        imageBackground = ImageView(appContext).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            visibility = GONE
        }
        addView(imageBackground, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ))

        // Horizontal guideline at 30% of the height; the avatar's top is anchored 12 dp below it
        // and the name sits under the avatar.
        val guideline = Guideline(appContext).apply {
            id = View.generateViewId()
            layoutParams =
                LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT).apply {
                    orientation = LayoutParams.HORIZONTAL
                }
        }
        addView(guideline)
        guideline.setGuidelinePercent(0.3f)

        val avatarSize = dpToPx(100f)
        val avatarTopMargin = dpToPx(12f)

        imageAvatar = ImageFilterView(appContext).apply {
            id = View.generateViewId()
            visibility = GONE
            // Rounds the avatar corners by 12 dp converted to pixels.
            round = dpToPx(12f).toFloat()
        }

        val avatarParams = LayoutParams(avatarSize, avatarSize).apply {
            topMargin = avatarTopMargin
            topToTop = guideline.id
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        }
        addView(imageAvatar, avatarParams)

        textUserName = TextView(appContext).apply {
            visibility = GONE
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        }

        val nameParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).apply {
            topToBottom = imageAvatar.id
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        }
        addView(textUserName, nameParams)
    }

    /**
     * On a video call the background shows only while waiting with the camera off; on any other
     * media type it is always visible. The remote avatar is reloaded and the color filter
     * reapplied on every call.
     */
    private fun updateBackground() {
        val selfInfo = CallStore.shared.observerState.selfInfo.value
        val isCameraOff = DeviceStore.shared().deviceState.cameraStatus.value == DeviceStatus.OFF
        val isVideo = (CallStore.shared.observerState.activeCall.value.mediaType == CallMediaType.Video)
        if (isVideo) {
            imageBackground.visibility = if (selfInfo.status == CallParticipantStatus.Waiting && isCameraOff) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            imageBackground.visibility = View.VISIBLE
        }
        // If the remote id has no entry in the map, the previously loaded image stays.
        val avatarUrl = inviterAvatarView?.participantId?.let { participantsAvatars[it] }
        avatarUrl?.let {
            avatarLoader.loadAvatar(imageBackground, it, 25)
        }
        imageBackground.setColorFilter(0x8022262E.toInt())
    }

    /**
     * Unparents the remote view from wherever it was (possibly the big pane after a swap) and
     * makes it the only child of the small pane.
     */
    private fun showInviterInSmallContainer() {
        updateSmallContainerSize()
        detachFromParent(inviterAvatarView)
        smallVideoContainer.removeAllViews()
        smallVideoContainer.addView(inviterAvatarView)
        smallVideoContainer.visibility = View.VISIBLE
    }

    /**
     * Each call builds a new detector and replaces the container's previous touch listener, so
     * repeated calls do not stack listeners.
     */
    private fun attachDragListener(container: FrameLayout) {
        val listener = FloatGestureListener(container, this)
        val gestureDetector = GestureDetector(appContext, listener)
        container.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }
    }

    /**
     * The parent is cast to ViewGroup, the only kind of parent that can hold a child View here.
     */
    private fun detachFromParent(view: View?) {
        if (view?.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
    }

    /**
     * Rounds to the nearest pixel, e.g. 120 dp at density 2.75 gives 330.5 and then 330; 80 dp at
     * density 1.5 gives 120.5 and then 120.
     */
    private fun dpToPx(dp: Float): Int {
        return (dp * appContext.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Image and name toggle together. The remote avatar loads only when showing and a URL is
     * known; hiding keeps the last image.
     */
    private fun updateAvatarVisibility(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        imageAvatar.visibility = visibility
        textUserName.visibility = visibility
        val avatarUrl = inviterAvatarView?.participantId?.let { participantsAvatars[it] }
        if (visible && avatarUrl != null) {
            avatarLoader.loadPath(imageAvatar, avatarUrl)
        }
    }

}
