/*
 * Shows the room's audience as a clickable list with a name, an avatar and an admin badge for each
 * user. The adapter holds the sorted user list and the set of admin IDs, and replaces the whole
 * list on each update. Users are ordered with the logged-in user first, then admins, then the rest
 * by user name. The order is computed only in updateData, using whatever admin IDs are set at that
 * moment, so updateAdminIds should come first when admin status should affect the order. Clicks
 * are forwarded to a single optional listener.
 */
package seltario.participant

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.callanex.uikit.roomkitlocal.R

import seltario.image.ImageLoader

import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import io.trtc.tuikit.atomicxcore.api.room.RoomUser

class AudienceAdapter : RecyclerView.Adapter<AudienceAdapter.AudienceViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called, and clicks are ignored while it is null.
     */
    private var itemClickListener: ((RoomUser) -> Unit)? = null

    private var audienceList: List<RoomUser> = emptyList()

    /**
     * Read both when sorting in updateData and when choosing the role badge in onBindViewHolder.
     */
    private var adminIds: Set<String> = emptySet()

    @SuppressLint("NotifyDataSetChanged")
    fun updateAdminIds(adminIds: Set<String>) {
        this.adminIds = adminIds
        // Refreshes the badges but does not re-sort the list already held. Only updateData applies
        // the order.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudienceViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.seltario_item_audience, parent, false)
        return AudienceViewHolder(view)
    }

    // Current user first, then admins, then by user name
    private fun sortAudienceList(list: List<RoomUser>): List<RoomUser> {
        // Falls back to "" when no one is logged in, so then no user ranks first unless its own
        // userID is empty.
        val currentUserId = (LoginStore.shared.loginState.loginUserInfo.value as UserProfile?)?.userID ?: ""

        // Each key sorts false before true. Example: with current user "me" and admin "a", the
        // order is "me" first, then "a", then the other users by name. Names are compared in
        // natural String order, which is case-sensitive.
        return list.sortedWith(
            compareBy<RoomUser>(
                { it.userID != currentUserId },
                { !adminIds.contains(it.userID) },
                { it.userName }
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(newAudienceList: List<RoomUser>) {
        // Stores a newly sorted list rather than the list passed in.
        audienceList = sortAudienceList(newAudienceList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return audienceList.size
    }

    override fun onBindViewHolder(holder: AudienceViewHolder, position: Int) {
        val audience = audienceList[position]
        val isAdmin = adminIds.contains(audience.userID)
        holder.bind(audience, isAdmin)
        // Set on every bind so that a recycled row's click reports the user it now shows, not one
        // captured earlier.
        holder.itemView.setOnClickListener {
            onItemClicked(audience, it)
        }
    }

    fun setOnItemClickListener(listener: (RoomUser) -> Unit) {
        this.itemClickListener = listener
    }

    private fun onItemClicked(audience: RoomUser, view: View) {
        itemClickListener?.invoke(audience)
    }

    class AudienceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView = itemView.findViewById(R.id.tv_username)
        private val avatarView: ImageFilterView = itemView.findViewById(R.id.iv_avatar)
        private val roleLayout: LinearLayout = itemView.findViewById(R.id.ll_role)
        private val roleIcon: ImageView = itemView.findViewById(R.id.iv_user_role)
        private val roleText: TextView = itemView.findViewById(R.id.tv_user_role)

        fun bind(audience: RoomUser, isAdmin: Boolean) {
            // An empty userName shows the userID instead.
            val userName = audience.userName.ifEmpty { audience.userID }
            val loginUser = LoginStore.shared.loginState.loginUserInfo.value as UserProfile?
            val displayName = if (audience.userID == loginUser?.userID) {
                userName + " (" + itemView.context.getString(R.string.seltario_me) + ")"
            } else {
                userName
            }
            nameView.text = displayName

            // An empty URL sets the default drawable directly and skips the image loader.
            if (audience.avatarURL.isEmpty()) {
                avatarView.setImageResource(R.drawable.seltario_ic_default_avatar)
            } else {
                ImageLoader.loadWithPlaceholder(
                    itemView.context,
                    avatarView,
                    audience.avatarURL,
                    R.drawable.seltario_ic_default_avatar
                )
            }

            if (isAdmin) {
                roleLayout.visibility = View.VISIBLE
                roleIcon.setImageResource(R.drawable.seltario_icon_user_room_manager)
                roleText.text = itemView.context.getString(R.string.seltario_role_admin)
                roleText.setTextColor(ContextCompat.getColor(itemView.context, R.color.seltario_color_role_manager))
            } else {
                // Hidden explicitly because holders are reused. Without this, a badge shown for an
                // admin would remain on a recycled row showing a non-admin.
                roleLayout.visibility = View.GONE
            }
        }
    }
}
