/*
 * Shows the avatar of one co-guest seat's user behind that seat, and hides itself while
 * picture-in-picture mode is on. Callers pass a manager and a seat through initWithSeatInfo, which
 * stores the seat before handing the manager to the base init. addObserver starts a main-thread
 * coroutine that follows the picture-in-picture flow, and removeObserver cancels it.
 */
package com.callanex.uikit.livekitlocal.features.anchorboardcast.view.coguest.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.callanex.uikit.livekitlocal.R
import com.callanex.uikit.livekitlocal.features.anchorboardcast.view.BasicView
import io.trtc.tuikit.atomicxcore.api.live.SeatInfo
import io.trtc.tuikit.atomicxlocal.widget.basicwidget.avatar.AtomicAvatar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import manager.BroadcastManager

class CoGuestBackgroundWidgetsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : BasicView(context, attrs, defStyleAttr) {
    private lateinit var avatarView: AtomicAvatar
    private val logger = Logger.LOGGER.getLogger("coGuest-BackgroundWidgetsView")
    /**
     * Holds an empty SeatInfo until initWithSeatInfo supplies the real seat.
     */
    private var seatInfo: SeatInfo = SeatInfo()
    private var observerJob: Job? = null

    override fun initViews() {
        val inflater = LayoutInflater.from(baseContext)
        inflater.inflate(R.layout.livekit_co_guest_background_widgets_view, this, true)
        avatarView = findViewById(R.id.iv_avatar)
    }

    fun initWithSeatInfo(manager: BroadcastManager, seatInfo: SeatInfo) {
        logger.info("init userId:" + seatInfo.userInfo.userID)
        // Stored before init so that anything init triggers, such as an avatar refresh, reads this
        // seat rather than the empty default.
        this.seatInfo = seatInfo
        init(manager)
    }

    override fun addObserver() {
        observerJob = CoroutineScope(Dispatchers.Main).launch {
            observeMediaVisibility()
        }
    }

    // Hidden while picture-in-picture mode is on.
    private suspend fun observeMediaVisibility() {
        // With no media state the coroutine ends at once, and the visibility is left as it is.
        val state = mediaState ?: return
        state.isPipMode?.collect { isOpen ->
            visibility = if (isOpen) GONE else VISIBLE
        }
    }

    override fun refreshAvatar() {
        updateAvatar()
    }

    override fun removeObserver() {
        observerJob?.cancel()
    }

    private fun updateAvatar() {
        avatarView.setContent(
            AtomicAvatar.AvatarContent.Url(seatInfo.userInfo.avatarURL, R.drawable.livekit_ic_avatar)
        )
    }
}
