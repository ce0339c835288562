package com.callanex.uikit.livekitlocal.features.livelist.view.liveListviewpager

import android.view.View
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo

/**
 * Makes and drives the page view of one live room in the live list pager: the view is made for a
 * room, then told about room changes, placeholder and player state, pause and resume.
 */
interface LiveListViewAdapter {
    fun createView(liveInfo: LiveInfo): View

    fun updateLiveInfo(view: View, liveInfo: LiveInfo)

    fun startPlayer(view: View)

    fun stopPlayer(view: View)

    fun showPlaceholder(view: View)

    fun hidePlaceholder(view: View)

    fun pause(view: View)

    fun resume(view: View)
}
