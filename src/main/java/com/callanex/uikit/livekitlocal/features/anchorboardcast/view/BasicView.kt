package com.callanex.uikit.livekitlocal.features.anchorboardcast.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import manager.BroadcastManager

/**
 * Base of the anchor's broadcast widgets: the subclass inflates its views at construction, gets
 * its manager through init, and observes the manager's state while attached.
 */
abstract class BasicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    protected val baseContext: Context = context
    protected var manager: BroadcastManager? = null
    private var observing = false

    /** The broadcast's media state, once a manager is given. */
    protected val mediaState
        get() = manager?.mediaState

    init {
        initViews()
    }

    fun init(manager: BroadcastManager) {
        this.manager = manager
        refreshAvatar()
        if (isAttachedToWindow) startObserving()
    }

    protected abstract fun initViews()

    protected abstract fun addObserver()

    protected abstract fun removeObserver()

    protected open fun refreshAvatar() {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (manager != null) startObserving()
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
