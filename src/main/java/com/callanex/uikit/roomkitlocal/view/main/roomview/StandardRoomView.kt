package com.callanex.uikit.roomkitlocal.view.main.roomview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.callanex.uikit.roomkitlocal.barrage.BarrageStreamView
import com.callanex.uikit.roomkitlocal.base.ui.BaseView
import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Video grid of a standard meeting: a screen share first, then every participant's camera tile,
 * two by two on each page, following the room's participant list.
 */
class StandardRoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    private val adapter = VideoGridAdapter()
    private val recyclerView = RecyclerView(context)
    private var store: RoomParticipantStore? = null
    private var job: Job? = null

    init {
        recyclerView.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun loadRoom(roomID: String) {
        bindRoom(roomID)
    }

    fun setRoleProvider(provider: BarrageStreamView.RoleProvider?) {
        adapter.provider = provider
        adapter.notifyDataSetChanged()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w <= 0 || h <= 0 || (w == oldw && h == oldh)) return
        val spacing = (4 * resources.displayMetrics.density).toInt()
        val itemWidth = (w - spacing * (COLUMNS + 1)) / COLUMNS
        val itemHeight = (h - spacing * (ROWS + 1)) / ROWS
        while (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
        recyclerView.addItemDecoration(ItemSpacingDecoration(itemWidth, itemHeight, spacing))
        recyclerView.layoutManager = PagedVideoLayoutManager(ROWS, COLUMNS, itemWidth, itemHeight, spacing)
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
                streamItems(participants, screen)
            }.collect { adapter.updateData(it) }
        }
    }

    override fun onUnload() {
        job?.cancel()
        job = null
    }

    companion object {
        private const val ROWS = 2
        private const val COLUMNS = 2

        fun streamItems(participants: List<RoomParticipant>, screen: RoomParticipant?): List<VideoStreamItem> {
            val items = mutableListOf<VideoStreamItem>()
            if (screen != null) items.add(VideoStreamItem.screenItem(screen))
            participants.forEach { items.add(VideoStreamItem.cameraItem(it)) }
            return items
        }
    }
}
