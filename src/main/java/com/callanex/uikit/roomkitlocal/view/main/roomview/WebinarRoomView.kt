package com.callanex.uikit.roomkitlocal.view.main.roomview

import android.content.Context
import android.util.AttributeSet
import com.callanex.uikit.roomkitlocal.base.ui.BaseView
import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler
import io.trtc.tuikit.atomicxcore.api.room.ParticipantRole
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantStore
import io.trtc.tuikit.atomicxcore.api.view.RoomParticipantView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Stage of a webinar: one full-size picture, the screen share while there is one, else the
 * owner's camera.
 */
class WebinarRoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    private val stage = RoomParticipantView(context)
    private var store: RoomParticipantStore? = null
    private var job: Job? = null
    private var shownKey: String? = null

    init {
        addView(stage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun loadRoom(roomID: String) {
        bindRoom(roomID)
    }

    override fun onRoomBound(roomID: String) {
        store = RoomParticipantStore.create(roomID)
    }

    override fun onLoaded() {
        val participantStore = store ?: return
        participantStore.getParticipantList(roomID, object : ListResultCompletionHandler<RoomParticipant> {
            override fun onSuccess(list: List<RoomParticipant>, nextCursor: String) {}

            override fun onFailure(code: Int, desc: String) {}
        })
        val state = participantStore.state
        job = CoroutineScope(Dispatchers.Main).launch {
            state.participantList.combine(state.participantWithScreen) { participants, screen ->
                screen?.let { VideoStreamItem.screenItem(it) }
                    ?: participants.firstOrNull { it.role == ParticipantRole.OWNER }?.let { VideoStreamItem.cameraItem(it) }
            }.collect { show(it) }
        }
        stage.setActive(true)
    }

    override fun onUnload() {
        job?.cancel()
        job = null
        stage.setActive(false)
    }

    private fun show(item: VideoStreamItem?) {
        if (item == null) {
            stage.visibility = INVISIBLE
            shownKey = null
            return
        }
        stage.visibility = VISIBLE
        if (item.key != shownKey) {
            shownKey = item.key
            stage.init(item.streamType, item.participant)
        } else {
            stage.updateParticipant(item.participant)
        }
    }
}
