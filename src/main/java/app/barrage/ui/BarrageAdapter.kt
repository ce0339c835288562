/*
 * Turns each barrage into a chat row for a RecyclerView. An optional RoleProvider looks up the
 * sender's role and display name by user ID. The role then decides the text prefix, or the name
 * replacement in system messages, and also the label's background. The admin and owner ID setters
 * fire the change listener only when the value actually changes.
 */
package app.barrage.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callanex.uikit.roomkitlocal.R
import com.callanex.uikit.roomkitlocal.barrage.BarrageStreamView
import io.trtc.tuikit.atomicxcore.api.barrage.Barrage
import text.TextHelper

class BarrageAdapter(private val context: Context) : BarrageViewDelegate {
    private val inflater = LayoutInflater.from(context)
    private val textHelper = TextHelper()
    private var adminIds = emptySet<String>()
    private var ownerId = ""
    private var changeListener: (() -> Unit)? = null
    private var userInfoProvider: BarrageStreamView.RoleProvider? = null
    /**
     * These role lists choose the prefix in bindHolder; a role that is empty or in none of them
     * leaves the text unchanged.
     */
    private val attendeeRoles =
        arrayOf("参会人", "讲者", "讲者嘉宾", "主席", "主席/主持", "嘉宾")
    private val hostRoles = arrayOf("主持人", "会议主持")
    private val organizerRoles = arrayOf("会议创建者", "组织方")

    override fun createHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.seltario_barrage_item_msg_1, parent, false)
        return BarrageViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun bindHolder(holder: RecyclerView.ViewHolder, position: Int, barrage: Barrage) {
        // The cast holds because createHolder always returns a BarrageViewHolder.
        val h = holder as BarrageViewHolder
        val role = userInfoProvider?.getRoleName(barrage.sender.userID) ?: ""
        // If the provider returns no name or an empty one, the name carried by the barrage is used
        // instead.
        val userName = userInfoProvider?.getUserName(barrage.sender.userID)?.takeIf { it.isNotEmpty() }
            ?: barrage.sender.userName
        // Either marker counts as a system message, and the English marker is shown as the Chinese
        // one.
        val isSystem = barrage.textContent.contains("[meeting-system]") || barrage.textContent.contains("[系统消息]")
        // System messages name hosts and organizers by their role; chat messages get a sender prefix
        h.contentView.text = barrage.textContent.replace("[meeting-system]", "[系统消息]").let { msg ->
            if (isSystem) {
                if (role in hostRoles && userName.isNotEmpty()) msg.replace(userName, "主持人")
                else if (role in organizerRoles && userName.isNotEmpty()) msg.replace(userName, "组织方")
                else msg
            } else {
                // For example, a role from attendeeRoles with name u1 and text hi shows "u1 : hi";
                // hosts and organizers get a fixed role prefix instead of their name.
                if (role in attendeeRoles) "$userName : $msg"
                else if (role in hostRoles) "主持人：$msg"
                else if (role in organizerRoles) "组织方：$msg"
                else msg
            }
        }
        // The background is set on every row, even system rows whose label is then hidden.
        h.labelView.setBackgroundResource(roleIconFor(role))
        h.labelView.text = role
        h.labelView.visibility = if (isSystem) View.GONE else View.VISIBLE
    }

    /**
     * Unknown or empty roles fall back to the attendee background.
     */
    private fun roleIconFor(role: String): Int {
        return when (role) {
            "主持人", "会议主持" -> R.drawable.bg_im_role_host
            "组织方", "会议创建者" -> R.drawable.bg_im_role_org
            "讲者", "嘉宾", "讲者嘉宾" -> R.drawable.bg_im_role_speaker
            "主持", "主席", "主席/主持" -> R.drawable.bg_im_role_chairman
            else -> R.drawable.bg_im_role_attend
        }
    }

    /**
     * Compares whole sets, so repeated identical updates do not invoke the listener.
     */
    fun setAdminIds(ids: Set<String>) {
        if (adminIds != ids) {
            adminIds = ids
            changeListener?.invoke()
        }
    }

    /**
     * Notifies the listener only when the ID differs, as setAdminIds does.
     */
    fun setOwnerId(id: String) {
        if (ownerId != id) {
            ownerId = id
            changeListener?.invoke()
        }
    }

    fun setChangeListener(listener: (() -> Unit)?) {
        changeListener = listener
    }

    fun setUserInfoProvider(provider: BarrageStreamView.RoleProvider?) {
        userInfoProvider = provider
    }

    inner class BarrageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentView: TextView = itemView.findViewById(R.id.tv_content)
        val labelView: TextView = itemView.findViewById(R.id.tv_lable)
    }
}
