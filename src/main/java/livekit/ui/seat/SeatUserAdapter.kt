/*
 * Shows a list of seat users, each row with a display name, an avatar, an optional description
 * line and a divider. DiffUtil matches rows by userID and compares their contents with equality,
 * so list updates only rebind rows that differ. The showDetails flag is state shared by every view
 * holder and read on each bind. Changing it rebinds all rows. Each bind also receives the row
 * position and the total count so the holder can tell whether it is the last row.
 */
package livekit.ui.seat

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.callanex.uikit.livekitlocal.R

import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxlocal.widget.basicwidget.avatar.AtomicAvatar

class SeatUserAdapter(
    private val context: Context
) : ListAdapter<SeatUserInfo, SeatUserAdapter.SeatViewHolder>(DIFF_CALLBACK) {

    /**
     * Description visibility and divider visibility in every row depend on this flag, so any real
     * change rebinds all rows. Assigning the current value again does nothing.
     */
    @SuppressLint("NotifyDataSetChanged")
    var showDetails: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SeatUserInfo>() {
            override fun areItemsTheSame(oldItem: SeatUserInfo, newItem: SeatUserInfo): Boolean {
                // Identity is the userID alone, so a user whose name or avatar changes keeps the
                // same row and is rebound in place rather than removed and re-added.
                return oldItem.userID == newItem.userID
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: SeatUserInfo, newItem: SeatUserInfo): Boolean {
                // Uses SeatUserInfo's own equals, so any difference it detects between old and new
                // rebinds that row.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeatViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.livekit_voice_connectioned_item, parent, false)
        return SeatViewHolder(view)
    }

    override fun onBindViewHolder(holder: SeatViewHolder, position: Int) {
        val item = getItem(position) ?: return
        // The current item count is passed so the holder can decide the divider for the last row.
        holder.bind(item, position, itemCount)
    }

    inner class SeatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val avatar: AtomicAvatar = itemView.findViewById(R.id.iv_avatar)
        private val nameView: TextView = itemView.findViewById(R.id.tv_name)
        private val descView: TextView = itemView.findViewById(R.id.tv_describe)
        private val divider: View = itemView.findViewById(R.id.divider)

        fun bind(
            user: SeatUserInfo,
            position: Int,
            itemCount: Int,
        ) {
            bindName(user)
            bindAvatar(user)
            updateDescription()
            updateDivider(position, itemCount)
        }

        private fun bindName(info: SeatUserInfo) {
            // Falls back to the userID when the name is null or empty: a userName of "" with a
            // userID of "u1" shows "u1".
            nameView.text = info.userName?.takeIf { it.isNotEmpty() } ?: info.userID
        }

        private fun bindAvatar(info: SeatUserInfo) {
            // Passes the app's default avatar drawable together with the URL.
            val content = AtomicAvatar.AvatarContent.Url(
                info.avatarURL,
                R.drawable.livekit_ic_avatar,
            )
            avatar.setContent(content)
        }

        private fun updateDescription() {
            descView.visibility = if (showDetails) View.VISIBLE else View.GONE
        }

        // The last row hides its divider unless details are shown
        private fun updateDivider(position: Int, itemCount: Int) {
            val isLast = position == itemCount - 1
            // Example with 3 rows and showDetails false: positions 0 and 1 get a divider, and
            // position 2 does not. With showDetails true, all three get one.
            val shouldShowDivider = showDetails || !isLast
            divider.visibility = if (shouldShowDivider) View.VISIBLE else View.GONE
        }
    }
}
