package com.callanex.uikit.roomkitlocal.barrage

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.barrage.ui.BarrageAdapter
import com.callanex.uikit.roomkitlocal.base.ui.BaseView
import io.trtc.tuikit.atomicxcore.api.barrage.Barrage
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The room's message stream: text messages are listed as they arrive, with the sender's role from
 * the role provider; custom messages go to the custom message listener instead.
 */
class BarrageStreamView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    /** Names and roles of the room's users, by user. */
    interface RoleProvider {
        fun getRoleName(userName: String): String?

        fun getUserName(userId: String): String?
    }

    fun interface OnCustomMessageListener {
        fun onCustomMessage(barrage: Barrage)
    }

    private val delegate = BarrageAdapter(context)
    private val shown = mutableListOf<Barrage>()
    private val recyclerView = RecyclerView(context)
    private var store: BarrageStore? = null
    private var customMessageListener: OnCustomMessageListener? = null
    private var job: Job? = null
    private var handledCount = 0

    private val listAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = delegate.createHolder(parent)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            delegate.bindHolder(holder, position, shown[position])

        override fun getItemCount() = shown.size
    }

    init {
        recyclerView.layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
        recyclerView.adapter = listAdapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        delegate.setChangeListener { listAdapter.notifyDataSetChanged() }
    }

    public override fun bindRoom(roomID: String) {
        super.bindRoom(roomID)
    }

    fun setRoleProvider(provider: RoleProvider?) {
        delegate.setUserInfoProvider(provider)
        listAdapter.notifyDataSetChanged()
    }

    fun setOnCustomMessageListener(listener: OnCustomMessageListener?) {
        customMessageListener = listener
    }

    override fun onRoomBound(roomID: String) {
        store = BarrageStore.create(roomID)
        shown.clear()
        handledCount = 0
        listAdapter.notifyDataSetChanged()
    }

    override fun onLoaded() {
        val barrageStore = store ?: return
        job = CoroutineScope(Dispatchers.Main).launch {
            barrageStore.barrageState.messageList.collect { messages -> onMessages(messages) }
        }
    }

    override fun onUnload() {
        job?.cancel()
        job = null
    }

    /** Only the messages after the ones already handled are new; a shorter list starts over. */
    private fun onMessages(messages: List<Barrage>) {
        if (messages.size < handledCount) {
            shown.clear()
            handledCount = 0
        }
        val fresh = messages.subList(handledCount, messages.size)
        handledCount = messages.size
        var added = false
        for (barrage in fresh) {
            if (barrage.messageType == BarrageType.CUSTOM) {
                customMessageListener?.onCustomMessage(barrage)
            } else {
                shown.add(barrage)
                added = true
            }
        }
        if (added) {
            listAdapter.notifyDataSetChanged()
            recyclerView.scrollToPosition(shown.size - 1)
        }
    }
}
