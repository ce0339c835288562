/*
 * Shows every participant of the active call as a tile in a scrollable grid, and lets a tap
 * enlarge one tile or shrink it back. On attach it seeds tiles from the active call's inviter and
 * invitees, then follows CallStore's participant list and adds or removes tiles to match. The
 * insertion order of participants gives each tile its position, and
 * gridContainer.showLargeViewIndex refers to that position. largeParticipantId and
 * showLargeViewIndex must be kept in step whenever the set changes. Icons, avatars and the waiting
 * animation are cached, so tiles created later get the same settings.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.grid

import android.content.Context
import android.graphics.Color
import android.transition.TransitionManager
import android.view.GestureDetector
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality
import io.trtc.tuikit.atomicxcore.api.view.CallInfoAccessor
import io.trtc.tuikit.atomicxcore.api.view.LogFactory
import io.trtc.tuikit.atomicxcore.api.view.VolumeLevel
import io.trtc.tuikit.atomicxcore.impl.view.call.CallParticipantView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArraySet

class CallGridView constructor(context: Context) : ConstraintLayout(context) {

    private val logger = LogFactory.createLogger("CallGridView", "file", "AtomicXCore-Call", "CallGridView")

    internal val appContext: Context = context.applicationContext

    /**
     * Iteration follows insertion order, so indexOf and indexOfFirst on this set match the child
     * order of gridContainer.
     */
    val participants = CopyOnWriteArraySet<GridItemKey>()

    /**
     * Empty means no participant is enlarged. It is compared by id so it stays valid when indexes
     * shift.
     */
    private var largeParticipantId: String = ""

    private var participantAvatars: Map<String, String> = emptyMap()
    private var networkQualityIcons: Map<NetworkQuality, String> = emptyMap()
    private var volumeLevelIcons: Map<VolumeLevel, String> = emptyMap()
    private var waitingAnimationPath: String = ""

    private var collectJob: Job? = null

    private val gridContainer: GridContainer

    init {
        setBackgroundColor(Color.TRANSPARENT)

        val backgroundView = ImageView(appContext)
        backgroundView.scaleType = ImageView.ScaleType.CENTER_CROP
        backgroundView.visibility = VISIBLE
        addView(backgroundView, LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        ))

        val frameLayout = FrameLayout(appContext)
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_CONSTRAINT
        )
        // Converts 8dp to pixels, rounded to the nearest pixel. For example, density 2.75 gives 22
        // + 0.5 = 22.5, which becomes 22 px.
        params.topMargin = (appContext.resources.displayMetrics.density * 8.0f + 0.5f).toInt()
        params.verticalWeight = 1.0f
        params.topToTop = LayoutParams.PARENT_ID
        params.startToStart = LayoutParams.PARENT_ID
        params.endToEnd = LayoutParams.PARENT_ID
        params.bottomToBottom = LayoutParams.PARENT_ID
        addView(frameLayout, params)

        val scrollView = ScrollView(appContext)
        frameLayout.addView(scrollView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))

        gridContainer = GridContainer(appContext)
        // WRAP_CONTENT height lets the grid grow taller than the screen, and the ScrollView then
        // scrolls it.
        scrollView.addView(gridContainer, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Seeds tiles before the flow's first emission so the grid is not empty meanwhile.
        // Duplicate ids are skipped by addParticipant.
        val inviterId = CallInfoAccessor.getActiveCall(CallStore.Companion).inviterId
        val inviteeIds = CallInfoAccessor.getActiveCall(CallStore.Companion).inviteeIds
        addParticipant(inviterId)
        inviteeIds.forEach { addParticipant(it) }

        // Only the set of ids matters, so distinctUntilChanged drops emissions where participant
        // fields change but membership does not. An empty set is ignored rather than clearing the
        // grid.
        collectJob = CoroutineScope(Dispatchers.Main).launch {
            CallStore.shared.observerState.allParticipants
                .map { allParticipants ->
                    allParticipants.map { it.id }.toSet()
                }
                .distinctUntilChanged()
                .collect { newIds ->
                    if (newIds.isEmpty()) return@collect
                    syncParticipants(newIds)
                }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here ends the collector on the main-thread scope. Clearing all state below
        // lets a later attach rebuild the grid from the active call.
        collectJob?.cancel()
        largeParticipantId = ""
        gridContainer.showLargeViewIndex = -99
        gridContainer.removeAllViews()
        participants.forEach {
            it.view?.setOnClickListener(null)
            it.view?.removeAllViews()
        }
        participants.clear()
    }

    /**
     * Each setter stores its value for tiles added later and pushes it to existing tiles, so it
     * can be called before or after participants arrive.
     */
    fun setParticipantsAvatar(avatars: Map<String, String>) {
        participantAvatars = avatars
        participants.forEach { it.view?.setParticipantsAvatar(avatars) }
    }

    fun setNetworkQualityIcons(icons: Map<NetworkQuality, String>) {
        networkQualityIcons = icons
        participants.forEach { it.view?.networkQualityIcons = icons }
    }

    fun setVolumeLevelIcons(icons: Map<VolumeLevel, String>) {
        volumeLevelIcons = icons
        participants.forEach { it.view?.volumeLevelIcons = icons }
    }

    fun setWaitingAnimation(path: String) {
        waitingAnimationPath = path
        participants.forEach { it.view?.setWaitingAnimation(path) }
    }

    /**
     * Adds are processed before removes. Ids present in both sets are left untouched, so their
     * tiles and any enlarged state survive.
     */
    private fun syncParticipants(newParticipants: Set<String>) {
        val currentIds = participants.map { it.id }.toSet()

        val toAdd = newParticipants.filter { it !in currentIds }
        val toRemove = currentIds.filter { it !in newParticipants }
        toAdd.forEach { addParticipant(it) }
        toRemove.forEach { removeParticipant(it) }
    }

    private fun addParticipant(id: String) {
        val key = GridItemKey()
        key.id = id
        // Returns when the set already holds a key equal to this one, so repeated ids from seeding
        // and the flow do not create a second tile.
        if (participants.contains(key)) return

        if (key.view == null) {
            key.view = CallParticipantView(appContext, id)
        }

        key.view?.updateAvatarLayout(true, -1, -1, 0f)
        key.view?.setParticipantsAvatar(participantAvatars)
        key.view?.volumeLevelIcons = volumeLevelIcons
        key.view?.networkQualityIcons = networkQualityIcons
        key.view?.setWaitingAnimation(waitingAnimationPath)

        // A View can have only one parent, and adding one that is still attached elsewhere throws,
        // so it is detached first.
        val parent = key.view?.parent
        if (parent != null) {
            (parent as ViewGroup).removeView(key.view)
        }
        participants.add(key)
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
        gridContainer.addView(key.view, layoutParams)
        bindParticipantListeners(key)
        logger.info("add new participant=$id")
    }

    private fun removeParticipant(id: String) {
        val key = participants.find { it.id == id } ?: return
        unbindParticipantListeners(key)
        val view = key.view
        if (view?.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        gridContainer.removeView(key.view)
        participants.remove(key)

        // Removing a tile shifts the positions of later tiles. For example, with A, B, C and C
        // enlarged at index 2, removing A moves C to index 1, so its index is recomputed by id.
        if (largeParticipantId == key.id) {
            TransitionManager.beginDelayedTransition(this)
            largeParticipantId = ""
            setLargeViewIndex(-99)
        } else if (largeParticipantId.isNotEmpty()) {
            gridContainer.showLargeViewIndex = participants.indexOfFirst { it.id == largeParticipantId }
            gridContainer.requestLayout()
        }
        logger.info("remove participant=$id")
    }

    private fun bindParticipantListeners(key: GridItemKey) {
        key.view?.setOnClickListener { 
            // Posting defers the focus change until the current touch dispatch has finished.
            post {
                focusParticipant(key) 
            }
        }
        val gestureDetector = GestureDetector(appContext, GridTapListener(key))
        key.view?.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
    }

    private fun unbindParticipantListeners(key: GridItemKey) {
        key.view?.setOnClickListener(null)
        key.view?.removeAllViews()
    }

    private fun focusParticipant(key: GridItemKey) {
        val index = participants.indexOf(key)
        // Tapping the tile already enlarged clears the focus. For example, with A, B, C and none
        // large (-99), tapping B sets the id to B and the target to 1. Tapping B again gives an id
        // of "" and a target of -99.
        largeParticipantId = if (gridContainer.showLargeViewIndex == index) "" else key.id
        val targetIndex = participants.indexOfFirst { it.id == largeParticipantId }.let {
            if (it >= 0) it else -99
        }
        TransitionManager.beginDelayedTransition(gridContainer)
        setLargeViewIndex(targetIndex)
    }

    // -99 means no participant is shown large; passing the index already shown large collapses it.
    private fun setLargeViewIndex(index: Int) {
        gridContainer.showLargeViewIndex =
            if (index == gridContainer.showLargeViewIndex) -99 else index
        // Only the enlarged tile shows its user name; all others hide it. With no tile enlarged,
        // every name is hidden.
        participants.forEach { participant ->
            val isLargeViewMode = participant.id == largeParticipantId
            participant.view?.userName?.visibility = if (isLargeViewMode) VISIBLE else GONE
        }
        // The new size takes effect on the next layout pass, which also animates the transition
        // started by the caller.
        gridContainer.requestLayout()
    }
}
