/*
 * Shows other live rooms as rows with the owner's avatar and name and a button that requests or
 * cancels a host voice connection from the current room. The stores are created once for the
 * current live, and both the button's look and its click action read the connection store's
 * invitee list. If the row's room is already an invitee, a click cancels; otherwise it requests. A
 * request is refused with a warning toast while any invitation is pending or a back seat is taken.
 * On failure the error code is reported and the row is rebound, so the button again matches the
 * store.
 */
package app.lanritor

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import button.ButtonVariant
import button.ButtonStyle
import com.callanex.uikit.livekitlocal.R
import common.MessageTypeSwitchMap
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LanriTorLayoutTemplate
import io.trtc.tuikit.atomicxcore.api.live.LanriTorStore
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxlocal.widget.basicwidget.avatar.AtomicAvatar
import io.trtc.tuikit.atomicxlocal.widget.basicwidget.button.AtomicButton
import toast.ToastUtil

/**
 * Rows are LiveInfo items matched by liveID through the shared diff callback.
 */
class LanriTorInviteAdapter(private val context: Context) : ListAdapter<LiveInfo, LanriTorInviteAdapter.InviteViewHolder>(diffCallback) {
    class InviteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: AtomicAvatar = itemView.findViewById(R.id.iv_head)
        val nameView: TextView = itemView.findViewById(R.id.tv_name)
        val connectButton: AtomicButton = itemView.findViewById(R.id.atomic_btn_connect)
        /**
         * Last accepted click time on the elapsed-realtime clock. It belongs to the holder, so
         * after recycling the debounce follows the view rather than the item.
         */
        var lastClickTime: Long = 0
    }

    private val lanriTorStore: LanriTorStore
    private val liveSeatStore: LiveSeatStore

    companion object {
        private val diffCallback = InviteDiffCallback()

        /**
         * Kept in the companion, so it takes the adapter explicitly to reach its private stores
         * and connection methods.
         */
        private fun onInviteClick(
            holder: InviteViewHolder,
            adapter: LanriTorInviteAdapter,
            liveInfo: LiveInfo,
            view: View?
        ) {
            // Ignore repeated clicks within 500 ms
            val currentTime = SystemClock.elapsedRealtime()
            // Example: with the last click at 1000 ms, a click at 1300 ms gives 300 and is
            // dropped, while one at 1600 ms gives 600 and goes through.
            if (currentTime - holder.lastClickTime < 500) {
                return
            }
            holder.lastClickTime = currentTime

            // NO_POSITION means the holder is no longer tied to an adapter item, so there is no
            // row to refresh afterwards.
            val position: Int = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) {
                return
            }

            // The choice is read from the store at click time, not from the bound label, so a row
            // drawn before the state changed still does the matching action.
            val isInvited = adapter.lanriTorStore.lanriTorState.invitees.value.any {
                it.liveID == liveInfo.liveID
            }
            if (isInvited) {
                adapter.cancelConnection(liveInfo, holder, position)
            } else {
                adapter.requestConnection(liveInfo, holder, position)
            }
        }
    }

    private class InviteDiffCallback : DiffUtil.ItemCallback<LiveInfo>() {
        /**
         * Only the owner fields shown in a row are compared, so a change in invitee state alone
         * does not rebind a row through list diffing.
         */
        override fun areContentsTheSame(oldItem: LiveInfo, newItem: LiveInfo): Boolean {
            return oldItem.liveOwner.userID == newItem.liveOwner.userID &&
                    oldItem.liveOwner.userName == newItem.liveOwner.userName &&
                    oldItem.liveOwner.avatarURL == newItem.liveOwner.avatarURL
        }

        override fun areItemsTheSame(oldItem: LiveInfo, newItem: LiveInfo): Boolean {
            return oldItem.liveID == newItem.liveID
        }
    }

    init {
        // The current live must be a non-null LiveInfo when the adapter is built, or the cast
        // throws. Both stores are keyed by this room's ID.
        val roomId = (LiveListStore.shared().liveState.currentLive.value as LiveInfo).liveID
        lanriTorStore = LanriTorStore.create(roomId)
        liveSeatStore = LiveSeatStore.create(roomId)
    }

    // Seats from index 6 on are the back seats
    private fun hasOccupiedBackSeat(): Boolean {
        // A seat counts as occupied when its userID is non-empty. For example, index 7 with a user
        // returns true, while index 3 with a user is ignored.
        return liveSeatStore.liveSeatState.seatList.value.any {
            it.index >= 6 && it.userInfo.userID.isNotEmpty()
        }
    }

    private fun requestConnection(liveInfo: LiveInfo, holder: InviteViewHolder, position: Int) {
        // Only one outgoing invitation is allowed at a time. Any pending invitee blocks a new
        // request, even to a different room.
        if (lanriTorStore.lanriTorState.invitees.value.isNotEmpty()) {
            ToastUtil.show(context, context.getString(R.string.seat_repeat_invite_tips), ToastUtil.ToastType.WARNING)
            return
        }

        if (hasOccupiedBackSeat()) {
            ToastUtil.show(context, context.getString(R.string.common_back_seats_occupied), ToastUtil.ToastType.WARNING)
            return
        }

        lanriTorStore.requestHostConnection(
            liveInfo.liveID,
            LanriTorLayoutTemplate.HOST_VOICE_CONNECTION,
            10,
            "",
            object : CompletionHandler {
                // Nothing happens here, since the button's state comes from bindButton reading the
                // invitee list.
                override fun onSuccess() {
                }

                override fun onFailure(code: Int, desc: String) {
                    MessageTypeSwitchMap.report(code)
                    // Posting runs the refresh on the view's UI thread. notifyItemChanged rebinds
                    // the position captured at click time, which re-reads the invitee list.
                    holder.itemView.post {
                        notifyItemChanged(position)
                    }
                }
            }
        )
    }

    private fun cancelConnection(liveInfo: LiveInfo, holder: InviteViewHolder, position: Int) {
        // Mirrors requestConnection's failure handling, reporting the code and then rebinding the
        // row.
        lanriTorStore.cancelHostConnection(
            liveInfo.liveID,
            object : CompletionHandler {
                override fun onSuccess() {
                }

                override fun onFailure(code: Int, desc: String) {
                    MessageTypeSwitchMap.report(code)
                    holder.itemView.post {
                        notifyItemChanged(position)
                    }
                }
            }
        )
    }

    private fun bindAvatar(holder: InviteViewHolder, liveInfo: LiveInfo) {
        holder.avatarView.setContent(
            AtomicAvatar.AvatarContent.Url(
                liveInfo.liveOwner.avatarURL,
                R.drawable.livekit_ic_avatar
            )
        )
    }

    private fun bindName(holder: InviteViewHolder, liveInfo: LiveInfo) {
        val username = liveInfo.liveOwner.userName
        // Falls back to the owner's userID when the user name is empty.
        holder.nameView.text = username.ifEmpty { liveInfo.liveOwner.userID }
    }

    private fun bindButton(holder: InviteViewHolder, liveInfo: LiveInfo) {
        val isInvited = lanriTorStore.lanriTorState.invitees.value.any {
            it.liveID == liveInfo.liveID
        }
        // Reset on every bind because recycled views keep whatever state they were last given.
        holder.connectButton.isEnabled = true
        if (isInvited) {
            holder.connectButton.text = context.getString(R.string.seat_cancel_invite)
            holder.connectButton.variant = ButtonStyle.OUTLINED
            holder.connectButton.colorType = ButtonVariant.SECONDARY
        } else {
            holder.connectButton.text = context.getString(R.string.seat_request_host)
            holder.connectButton.variant = ButtonStyle.FILLED
            holder.connectButton.colorType = ButtonVariant.PRIMARY
        }
        // Set again on each bind so the listener captures this row's current LiveInfo and holder.
        holder.connectButton.setOnClickListener { view ->
            onInviteClick(holder, this, liveInfo, view)
        }
    }

    override fun onBindViewHolder(holder: InviteViewHolder, position: Int) {
        val liveInfo = getItem(position) ?: return
        bindName(holder, liveInfo)
        bindAvatar(holder, liveInfo)
        bindButton(holder, liveInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InviteViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val view = LayoutInflater.from(context).inflate(R.layout.livekit_voiceroom_co_host_invite_item, parent, false)
        return InviteViewHolder(view)
    }
}
