package com.callanex.uikit.livekitlocal.voiceroom.view.basic

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlinx.coroutines.Job
import z7.VoiceRoomManager

/**
 * Base of the voice room's views: bind gives the live and its manager, after which the subclass
 * observes the manager's state while attached; onDetach lets it let go of what it holds.
 */
abstract class BasicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    protected var liveID: String = ""
    protected var voiceRoomManager: VoiceRoomManager? = null
    protected var subscribeStateJob: Job? = null
    private var observing = false

    open fun bind(liveID: String, voiceRoomManager: VoiceRoomManager) {
        this.liveID = liveID
        this.voiceRoomManager = voiceRoomManager
        if (isAttachedToWindow) startObserving()
    }

    protected abstract fun addObserver()

    protected abstract fun removeObserver()

    protected abstract fun onDetach()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (voiceRoomManager != null) startObserving()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (observing) {
            observing = false
            removeObserver()
        }
        onDetach()
    }

    private fun startObserving() {
        if (observing) return
        observing = true
        addObserver()
    }
}
