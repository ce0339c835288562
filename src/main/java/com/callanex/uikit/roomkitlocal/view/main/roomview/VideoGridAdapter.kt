/*
 * Feeds a RecyclerView grid of participant video tiles, one item per stream. Lists passed to
 * updateData are diffed by AsyncListDiffer, which matches items by stream key. When an item's
 * shown fields change, the new item goes to the holder as a payload, so the tile updates in place
 * and its video view is not set up again. A list listener calls the change callback only when key
 * membership or key order changes. Screen-share items get their own view type, which never shows
 * the avatar placeholder.
 */
package com.callanex.uikit.roomkitlocal.view.main.roomview

import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.callanex.uikit.roomkitlocal.R
import com.callanex.uikit.roomkitlocal.barrage.BarrageStreamView
import seltario.image.ImageLoader
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant
import io.trtc.tuikit.atomicxcore.api.view.RoomParticipantView
import io.trtc.tuikit.atomicxcore.api.view.VideoStreamType
import app.image.DisplayUtils

class VideoGridAdapter : RecyclerView.Adapter<VideoGridAdapter.VideoViewHolder>() {

    companion object {
        // Fires the list-changed callback only when the size or the order of stream keys differs.
        private fun notifyIfItemsChanged(
            adapter: VideoGridAdapter,
            oldList: List<VideoStreamItem>,
            newList: List<VideoStreamItem>,
        ) {
            // The size check short-circuits, so the index loop runs only on equal sizes. For
            // example, old keys [a, b] and new keys [a, c] mismatch at index 1 and fire the
            // callback. Same keys with edited contents do not fire it.
            val hasChanged = oldList.size != newList.size ||
                oldList.indices.any { oldList[it].key != newList[it].key }
            if (hasChanged) {
                adapter.onListChanged?.invoke()
            }
        }
    }

    private val diffCallback = StreamItemDiffCallback()
    /**
     * The listener runs after the new list is committed, so currentList already holds the new data
     * when the callback fires.
     */
    private val differ: AsyncListDiffer<VideoStreamItem> = AsyncListDiffer(this, diffCallback).apply {
        addListListener { old, new ->
            notifyIfItemsChanged(this@VideoGridAdapter, old, new)
        }
    }

    var provider: BarrageStreamView.RoleProvider? = null

    /**
     * This is the committed snapshot and may lag behind the latest updateData call until the diff
     * is dispatched.
     */
    val streamItems: List<VideoStreamItem>
        get() = differ.currentList

    private var onListChanged: (() -> Unit)? = null

    fun setOnListChangedListener(listener: (() -> Unit)?) {
        onListChanged = listener
    }

    private class StreamItemDiffCallback : DiffUtil.ItemCallback<VideoStreamItem>() {

        /**
         * Only fields that the tile displays are compared. A difference makes the item changed,
         * which leads to getChangePayload and a partial rebind.
         */
        override fun areContentsTheSame(oldItem: VideoStreamItem, newItem: VideoStreamItem): Boolean {
            return oldItem.participant.userName == newItem.participant.userName &&
                oldItem.participant.nameCard == newItem.participant.nameCard &&
                oldItem.participant.avatarURL == newItem.participant.avatarURL &&
                oldItem.participant.cameraStatus == newItem.participant.cameraStatus &&
                oldItem.participant.microphoneStatus == newItem.participant.microphoneStatus &&
                oldItem.participant.screenShareStatus == newItem.participant.screenShareStatus &&
                oldItem.participant.role == newItem.participant.role &&
                oldItem.streamType == newItem.streamType
        }

        override fun areItemsTheSame(oldItem: VideoStreamItem, newItem: VideoStreamItem): Boolean =
            oldItem.key == newItem.key

        /**
         * The payload is the new item itself, so the payload bind can use it without a list
         * lookup.
         */
        override fun getChangePayload(oldItem: VideoStreamItem, newItem: VideoStreamItem): Any = newItem
    }

    override fun getItemViewType(position: Int): Int {
        val item = differ.currentList[position]
        // 1 marks screen share and 2 marks everything else. onCreateViewHolder turns 1 back into
        // the isScreenShare flag.
        return if (item.streamType == VideoStreamType.SCREEN) 1 else 2
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int, payloads: MutableList<Any>) {
        // No payload means a full rebind, which the base class routes to the two-argument overload
        // below.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Falls back to the current list entry if the first payload is not a VideoStreamItem.
        val streamItem = payloads.first() as? VideoStreamItem ?: differ.currentList[position]
        holder.bindPayload(streamItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.seltario_item_room_video_grid, parent, false)
        return VideoViewHolder(view, isScreenShare = viewType == 1)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    override fun getItemCount(): Int = differ.currentList.size

    fun updateData(newData: List<VideoStreamItem>) {
        // AsyncListDiffer ignores a list instance it already holds, so a copy is submitted. The
        // copy also keeps later edits to the caller's list out of the differ.
        differ.submitList(newData.toList())
    }

    inner class VideoViewHolder(itemView: View, private val isScreenShare: Boolean) :
        RecyclerView.ViewHolder(itemView) {

        private val participantView: RoomParticipantView = itemView.findViewById(R.id.room_participant_view)
        private val avatarView: ImageFilterView = itemView.findViewById(R.id.iv_avatar_placeholder)
        private val speakingBorder: View = itemView.findViewById(R.id.view_speaking_border)
        private val nameOverlay: RoomVideoNameOverlayView = itemView.findViewById(R.id.video_name_overlay)

        /**
         * Holds the key last bound to this holder, so a recycled holder sets up its video view
         * again only when the stream changes.
         */
        private var lastStreamId: String? = null

        init {
            setupOutline()
        }

        private fun loadAvatar(participant: RoomParticipant) {
            // An empty URL sets the default drawable directly and skips the loader.
            if (participant.avatarURL.isEmpty()) {
                avatarView.setImageResource(R.drawable.seltario_ic_default_avatar)
            } else {
                val context = participantView.context
                ImageLoader.loadWithPlaceholder(
                    context = context,
                    view = avatarView,
                    url = participant.avatarURL,
                    placeholderRes = R.drawable.seltario_ic_default_avatar,
                )
            }
        }

        private fun setupOutline() {
            itemView.clipToOutline = true
            itemView.outlineProvider = RoundedOutlineProvider()
        }

        private fun updateAvatarVisibility(participant: RoomParticipant) {
            if (isScreenShare) {
                avatarView.visibility = View.GONE
                return
            }
            // With the camera on, the avatar is hidden so video shows through. With it off, the
            // avatar is reloaded on every bind.
            if (participant.cameraStatus == DeviceStatus.ON) {
                avatarView.visibility = View.GONE
            } else {
                loadAvatar(participant)
                avatarView.visibility = View.VISIBLE
            }
        }

        fun bind(streamItem: VideoStreamItem) {
            // For example, a holder last bound to key "u1" and bound again to "u1" only updates
            // the participant. Binding it to a different key calls init and clears any border left
            // from the previous stream.
            val isNewStream = lastStreamId != streamItem.key
            lastStreamId = streamItem.key

            if (isNewStream) {
                participantView.init(streamItem.streamType, streamItem.participant)
                speakingBorder.visibility = View.INVISIBLE
            } else {
                participantView.updateParticipant(streamItem.participant)
            }

            nameOverlay.setProvider(provider)
            nameOverlay.bindParticipant(streamItem.participant)
            updateAvatarVisibility(streamItem.participant)
            updateSpeakingBorder(streamItem.participant)
        }

        fun updateSpeakingBorder(participant: RoomParticipant) {
            // This method only hides the border. Showing it is left to setSpeakingBorderVisible,
            // so a muted participant's border is always cleared on bind.
            if (participant.microphoneStatus == DeviceStatus.OFF) {
                speakingBorder.visibility = View.INVISIBLE
            }
        }

        /**
         * Never calls init, because payloads arrive only for items whose keys match and whose
         * holder is already set up.
         */
        fun bindPayload(item: VideoStreamItem) {
            nameOverlay.setProvider(provider)
            nameOverlay.bindParticipant(item.participant)
            participantView.updateParticipant(item.participant)
            updateAvatarVisibility(item.participant)
            updateSpeakingBorder(item.participant)
        }

        fun setParticipantActive(active: Boolean) {
            participantView.setActive(active)
        }

        fun setSpeakingBorderVisible(visible: Boolean) {
            speakingBorder.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }

        inner class RoundedOutlineProvider : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The radius is recomputed on each outline query, and the rounded rect covers the
                // full current bounds, so it follows resizes.
                val radius = DisplayUtils.dpToPx(view.context, 16f).toFloat()
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
    }
}
