/*
 * Hosts a call screen: a CallCoreView placed beneath inflated containers for controls, timer,
 * hint, callee waiting view and transcriber. Each attach adds the single or multi-party controls,
 * decides whether the waiting view replaces the core view, and starts main-thread collectors on
 * CallStore's selfInfo and allParticipants. Participant avatar URLs are tracked per user id,
 * downloaded through DrawableProvider and pushed to the core view once every download in a batch
 * has called back. Detach clears the added views and cancels the collectors. setLayoutTemplate
 * switches the overlays off for Pip and shifts the core view down for Grid.
 */
package io.trtc.tuikit.atomicxlocal.callview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import config.CallFeature
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality
import io.trtc.tuikit.atomicxcore.api.view.CallCoreView
import io.trtc.tuikit.atomicxcore.api.view.CallLayoutTemplate
import io.trtc.tuikit.atomicxcore.api.view.VolumeLevel
import io.trtc.tuikit.atomicxlocal.R
import io.trtc.tuikit.atomicxlocal.callview.public_.controls.MultiCallControlsView
import io.trtc.tuikit.atomicxlocal.callview.public_.controls.SingleCallControlsView
import io.trtc.tuikit.atomicxlocal.callview.public_.hint.HintView
import io.trtc.tuikit.atomicxlocal.callview.public_.hint.TimerView
import io.trtc.tuikit.atomicxlocal.callview.public_.multi.MultiCallWaitingView
import io.trtc.tuikit.atomicxlocal.callview.public_.transcriber.CallTranscriberView
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import ui.DensityUtil
import utils.DrawableProvider
import app.call.permission.InviterChecker

class CallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * originalUrl is the last URL seen for the user, or empty when it was null. cachedPath is the
     * local file handed to the core view. It is null until a download resolves, and it keeps the
     * previous image while a new URL downloads.
     */
    private data class ParticipantAvatarInfo(
        val originalUrl: String,
        var cachedPath: String?
    )

    /**
     * Created in initViews and inserted at index 0, so it draws beneath the inflated overlay
     * containers.
     */
    private var coreView: CallCoreView? = null
    /**
     * Parent of both collectors launched in onAttachedToWindow; cancelling it on detach stops
     * both.
     */
    private var attachJob: Job? = null
    private var functionContainer: FrameLayout? = null
    private var callTimeContainer: FrameLayout? = null
    private var hintContainer: FrameLayout? = null
    private var calleeWaitingView: LinearLayout? = null
    /**
     * Keyed by participant id. It is changed directly in updateParticipantAvatars and inside
     * synchronized blocks in the download callbacks.
     */
    private val avatarInfos = mutableMapOf<String, ParticipantAvatarInfo>()
    private val drawableProvider = DrawableProvider(context)
    /**
     * Read only by addTranscriberView on attach, so a change made while attached takes effect at
     * the next attach.
     */
    private var disabledFeatures: List<CallFeature>? = null

    /**
     * initViews must run first: setupIcons calls coreView through a null-safe call and would
     * silently set nothing if coreView did not exist yet.
     */
    init {
        initViews()
        setupIcons()
    }

    // 宫格模式下 coreView 下移状态栏高度加 45dp，其他模版清除偏移。
    private fun applyTopMargin(template: CallLayoutTemplate) {
        // The Grid offset is the status bar height in pixels plus DensityUtil.dpToPx(45f). For
        // example, a status bar of 80 px gives 80 plus that value, and every other template resets
        // the margin to 0.
        val topPx = if (template == CallLayoutTemplate.Grid) {
            getStatusBarHeight() + DensityUtil.dpToPx(45f)
        } else {
            0
        }
        (coreView?.layoutParams as? LayoutParams)?.let { params ->
            params.topMargin = topPx
            // Reassigning the params makes the new margin take effect; this only runs when the
            // params are ConstraintLayout params, which initViews sets.
            coreView?.setLayoutParams(params)
        }
    }

    /**
     * Removes entries for ids no longer present and queues a download for each new id or changed
     * URL. When only removals happened, it pushes the map at once; otherwise it pushes after the
     * last download of this batch calls back.
     */
    private fun updateParticipantAvatars(participants: Collection<CallParticipantInfo>) {
        val pendingDownloads = mutableListOf<Pair<String, String>>()
        val currentIds = participants.map { it.id }.toSet()
        val removedIds = avatarInfos.keys.filter { it !in currentIds }
        var hasRemoved = false

        removedIds.forEach { id ->
            avatarInfos.remove(id)
            hasRemoved = true
        }
        participants.forEach { participant ->
            val userId = participant.id
            val newUrl = participant.avatarUrl.orEmpty()
            val existing = avatarInfos[userId]
            // For a newly seen user, existing is null, so this comparison is true and a download
            // is queued even when the URL is empty.
            if (existing?.originalUrl != newUrl) {
                // 保留该用户原头像路径（existing.cachedPath）
                pendingDownloads.add(userId to newUrl)
                avatarInfos[userId] = ParticipantAvatarInfo(newUrl, existing?.cachedPath)
            }
        }

        // Without downloads, the core view is updated only if a removal changed the map; an
        // unchanged participant list sends nothing.
        if (pendingDownloads.isEmpty()) {
            if (hasRemoved) {
                coreView?.setParticipantAvatars(buildAvatarMap())
            }
            return
        }

        // Failed downloads count too, so with 3 pending URLs the map is pushed on the third
        // callback whatever the results.
        val total = pendingDownloads.size
        val completedCount = AtomicInteger(0)
        pendingDownloads.forEach { (userId, url) ->
            drawableProvider.cacheImage(url) { cachedPath ->
                synchronized(avatarInfos) {
                    // takeIf discards a stale result: if the user has since left or their URL
                    // changed, this result is ignored but still counted.
                    avatarInfos[userId]?.takeIf { it.originalUrl == url }?.let { avatarInfo ->
                        if (cachedPath != null) {
                            avatarInfo.cachedPath = File(cachedPath).absolutePath
                        } else {
                            // On failure the bundled default avatar file is used. If even that
                            // path is unavailable, the entry is dropped and the user gets no
                            // avatar.
                            val defaultIconPath = drawableProvider.getDrawableFilePath(R.drawable.callview_ic_avatar)
                            avatarInfo.cachedPath = defaultIconPath
                            if (defaultIconPath == null) {
                                avatarInfos.remove(userId)
                            }
                        }
                    }

                    if (completedCount.incrementAndGet() == total) {
                        coreView?.setParticipantAvatars(buildAvatarMap())
                    }
                }
            }
        }
    }

    /**
     * The waiting view replaces the core view, hint and timer only while self is Waiting, is not
     * the inviter and the call is multi-party. In every other case those views are shown and the
     * waiting view is hidden.
     */
    private fun refreshWaitingState() {
        val currentSelfInfo = CallStore.shared.observerState.selfInfo.value
        if (CallParticipantStatus.Waiting == currentSelfInfo.status && !InviterChecker.isInviter(currentSelfInfo.id) && isMultiParty()) {
            // The child check adds at most one MultiCallWaitingView, however often this runs.
            if (calleeWaitingView?.let { v -> (0 until v.childCount).none { v.getChildAt(it) is MultiCallWaitingView } } == true) {
                calleeWaitingView?.addView(MultiCallWaitingView(context))
            }
            calleeWaitingView?.visibility = View.VISIBLE
            coreView?.visibility = View.GONE
            hintContainer?.visibility = View.GONE
            callTimeContainer?.visibility = View.GONE
        } else {
            calleeWaitingView?.visibility = View.GONE
            coreView?.visibility = View.VISIBLE
            hintContainer?.visibility = View.VISIBLE
            callTimeContainer?.visibility = View.VISIBLE
        }
    }

    private fun getStatusBarHeight(): Int {
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // Reads the platform dimension by name; returns 0 when the resource is not found.
        return if (resId > 0) resources.getDimensionPixelSize(resId) else 0
    }

    /**
     * The control set is chosen from the call state at attach time; detach removes it, so
     * attaching again does not stack duplicates.
     */
    private fun addControls() {
        if (isMultiParty()) {
            addMultiCallControls()
        } else {
            addSingleCallControls()
        }
    }

    private fun addMultiCallControls() {
        functionContainer?.addView(MultiCallControlsView(context))
        callTimeContainer?.addView(TimerView(context))
        hintContainer?.addView(HintView(context))
    }

    private fun addSingleCallControls() {
        functionContainer?.addView(SingleCallControlsView(context))
        callTimeContainer?.addView(TimerView(context))
        hintContainer?.addView(HintView(context))
    }

    private fun addTranscriberView() {
        // 列表中包含 AI_TRANSCRIBER 时不添加字幕视图
        if (disabledFeatures?.contains(CallFeature.AI_TRANSCRIBER) == true) {
            return
        }
        // The container comes from callview_root_view and must exist there, because the result is
        // used without a null check.
        val transcriberContainer = findViewById<FrameLayout>(R.id.call_layout_transcriber_container)
        transcriberContainer.addView(CallTranscriberView(context))
    }

    private fun buildAvatarMap(): Map<String, String> {
        // Entries still waiting for their first download (null path) are left out until a path
        // resolves.
        return avatarInfos.filter { it.value.cachedPath != null }.mapValues { it.value.cachedPath!! }
    }

    private fun initViews() {
        // attachToRoot true adds the layout's children directly to this view; coreView is then
        // inserted below them.
        LayoutInflater.from(context).inflate(R.layout.callview_root_view, this, true)
        calleeWaitingView = findViewById<LinearLayout>(R.id.ll_callee_waiting_view)
        functionContainer = findViewById<FrameLayout>(R.id.rl_layout_function)
        callTimeContainer = findViewById<FrameLayout>(R.id.rl_layout_call_time)
        hintContainer = findViewById<FrameLayout>(R.id.rl_layout_call_hint)
        coreView = CallCoreView(context)
        addView(
            coreView,
            0,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
    }

    private fun isMultiParty(): Boolean {
        // Multi-party means more than one invitee or a non-empty chatGroupId. For example, one
        // invitee with no group is a single call, while one invitee in a group is multi-party.
        return CallStore.shared.observerState.activeCall.value.inviteeIds.size > 1 || CallStore.shared.observerState.activeCall.value.chatGroupId.isNotEmpty()
    }

    private suspend fun observeParticipantInfo() {
        // collect never returns on its own; it ends only when attachJob is cancelled.
        CallStore.shared.observerState.allParticipants.collect { participants ->
            updateParticipantAvatars(participants)
        }
    }

    private suspend fun observeSelfInfo() {
        CallStore.shared.observerState.selfInfo.collect { selfInfo ->
            if (selfInfo.status == CallParticipantStatus.Accept && coreView?.visibility == View.GONE) {
                refreshWaitingState()
            }
        }
    }

    private fun setupIcons() {
        // Low through Peak share one icon; only Mute has its own.
        val volumeLevelIcons = mapOf(
            VolumeLevel.Mute to drawableProvider.getIcon(R.drawable.callview_ic_self_mute),
            VolumeLevel.Low to drawableProvider.getIcon(R.drawable.callview_ic_audio_input),
            VolumeLevel.Medium to drawableProvider.getIcon(R.drawable.callview_ic_audio_input),
            VolumeLevel.High to drawableProvider.getIcon(R.drawable.callview_ic_audio_input),
            VolumeLevel.Peak to drawableProvider.getIcon(R.drawable.callview_ic_audio_input)
        )
        coreView?.setVolumeLevelIcons(volumeLevelIcons)

        // Only BAD and VERY_BAD get an icon.
        val networkQualityIcons = mapOf(
            NetworkQuality.BAD to drawableProvider.getIcon(R.drawable.callview_ic_network_bad),
            NetworkQuality.VERY_BAD to drawableProvider.getIcon(R.drawable.callview_ic_network_bad),

            )
        coreView?.setNetworkQualityIcons(networkQualityIcons)
        coreView?.setWaitingAnimation(drawableProvider.getIcon(R.drawable.callview_ic_loading))
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addControls()
        addTranscriberView()
        refreshWaitingState()
        // A new scope is made on every attach; only attachJob is kept, and that is enough for
        // detach to cancel it.
        val mainScope = CoroutineScope(Dispatchers.Main)
        attachJob = mainScope.launch {
            // supervisorScope keeps one collector running if the other fails.
            supervisorScope {
                launch {
                    observeSelfInfo()
                }
                launch {
                    observeParticipantInfo()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears everything added on attach, so the next attach rebuilds controls, timer, hint and
        // transcriber from scratch.
        coreView?.removeAllViews()
        functionContainer?.removeAllViews()
        callTimeContainer?.removeAllViews()
        hintContainer?.removeAllViews()
        findViewById<FrameLayout>(R.id.call_layout_transcriber_container)?.removeAllViews()
        attachJob?.cancel()
    }

    /**
     * Pip hides every overlay and forces the core view visible. Other templates show them all, and
     * refreshWaitingState then hides whichever the waiting state calls for.
     */
    fun setLayoutTemplate(template: CallLayoutTemplate) {
        val isPip = template == CallLayoutTemplate.Pip
        functionContainer?.visibility = if (isPip) View.GONE else View.VISIBLE
        hintContainer?.visibility = if (isPip) View.GONE else View.VISIBLE
        callTimeContainer?.visibility = if (isPip) View.GONE else View.VISIBLE
        calleeWaitingView?.visibility = if (isPip) View.GONE else View.VISIBLE
        coreView?.visibility = View.VISIBLE
        if (!isPip) refreshWaitingState()
        applyTopMargin(template)
        coreView?.setLayoutTemplate(template)
    }

    /**
     * Only takes effect at the next attach, when addTranscriberView reads it.
     */
    fun setDisabledFeatures(disabledFeatures: List<CallFeature>?) {
        this.disabledFeatures = disabledFeatures
    }
}
