/*
 * A FrameLayout base that runs subclass load hooks once a non-empty room ID is known, and runs the
 * unload hook on detach. Both bindRoom and attaching to a window call load, which an initialized
 * flag limits to one onRoomBound/onLoaded pair. Detaching runs onUnload and clears that flag, so
 * reattaching reloads the same room.
 */
package com.callanex.uikit.roomkitlocal.base.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class BaseView : FrameLayout {

    protected var roomID: String = ""
    private var initialized = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * An empty ID is ignored and the previous ID is kept. Binding a new ID while already loaded
     * only stores it, and the hooks rerun only after a detach and a reattach.
     */
    protected open fun bindRoom(roomID: String) {
        if (roomID.isEmpty()) return
        this.roomID = roomID
        load()
    }

    protected abstract fun onRoomBound(roomID: String)
    protected abstract fun onLoaded()
    protected abstract fun onUnload()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (roomID.isEmpty()) return
        load()
    }

    override fun onDetachedFromWindow() {
        unload()
        super.onDetachedFromWindow()
    }

    private fun load() {
        if (initialized) return
        if (roomID.isEmpty()) return

        onRoomBound(roomID)
        onLoaded()
        initialized = true
    }

    private fun unload() {
        if (!initialized) return
        onUnload()
        initialized = false
    }
}
