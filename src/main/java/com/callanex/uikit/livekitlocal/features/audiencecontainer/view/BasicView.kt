package com.callanex.uikit.livekitlocal.features.audiencecontainer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import evdatra.LiveRoomManager
import kotlinx.coroutines.Job

/**
 * Base of the audience's live widgets: the subclass inflates its views at construction; init
 * gives it the room manager and shows its state, which it then observes while attached.
 */
abstract class BasicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    protected lateinit var audienceStore: LiveRoomManager
    protected var subscribeStateJob: Job? = null
    private var observing = false

    /** The room's media state (muted or not), from the room manager. */
    protected val mediaState
        get() = audienceStore.mediaState

    init {
        initViews()
    }

    open fun init(manager: LiveRoomManager) {
        audienceStore = manager
        refreshViews()
        if (isAttachedToWindow) startObserving()
    }

    protected abstract fun initViews()

    protected abstract fun refreshViews()

    protected abstract fun addObserver()

    protected abstract fun removeObserver()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (::audienceStore.isInitialized) startObserving()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (observing) {
            observing = false
            removeObserver()
        }
    }

    private fun startObserving() {
        if (observing) return
        observing = true
        addObserver()
    }
}
