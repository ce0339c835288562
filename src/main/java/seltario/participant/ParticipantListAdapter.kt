/*
 * Lists room participants in a RecyclerView, one row each. updateData sorts the incoming list and
 * swaps it in whole. The RecyclerView then creates rows through onCreateViewHolder and fills them
 * through onBindViewHolder, which passes each participant to ParticipantViewHolder.bind for name,
 * avatar, role badge and device icons. The click callback is read when a row is tapped, so it can
 * be set before or after data arrives. The room type given to the constructor decides whether a
 * row's camera and screen-share icons are updated.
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
import app.live.displayname.participantDisplayName
import com.callanex.uikit.roomkitlocal.R
import seltario.image.ImageLoader
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import io.trtc.tuikit.atomicxcore.api.room.ParticipantRole
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant
import io.trtc.tuikit.atomicxcore.api.room.RoomType

class ParticipantListAdapter(
  private val roomType: RoomType
) : RecyclerView.Adapter<ParticipantListAdapter.ParticipantViewHolder>() {

  /**
   * Always holds the sorted copy made by updateData; positions from the RecyclerView index
   * straight into it.
   */
  private var participants: List<RoomParticipant> = emptyList()

  private var listener: ((RoomParticipant) -> Unit)? = null

  // Orders the list: self first, then owner, admins, screen sharers, media state, and finally by name
  private fun sortParticipants(list: List<RoomParticipant>): List<RoomParticipant> {
    val loginUserId = LoginStore.shared.loginState.loginUserInfo.value?.userID.orEmpty()
    // Each boolean key puts false before true. Example: a camera-on, mic-off participant has the
    // fifth key true and the sixth false. A mic-only participant has the sixth key true, so the
    // camera-only one comes first.
    return list.sortedWith(
      compareBy(
        { it.userID != loginUserId },
        { it.role != ParticipantRole.OWNER },
        { it.role != ParticipantRole.ADMIN },
        { it.screenShareStatus != DeviceStatus.ON },
        { it.cameraStatus != DeviceStatus.ON || it.microphoneStatus != DeviceStatus.ON },
        { it.cameraStatus != DeviceStatus.ON || it.microphoneStatus == DeviceStatus.ON },
        { it.cameraStatus == DeviceStatus.ON || it.microphoneStatus != DeviceStatus.ON },
        { it.userName }
      )
    )
  }

  override fun getItemCount(): Int {
    return participants.size
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ParticipantViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.seltario_item_participant, parent, false)
    return ParticipantViewHolder(view, roomType)
  }

  override fun onBindViewHolder(
    holder: ParticipantViewHolder,
    position: Int
  ) {
    val participant = participants[position]
    holder.bind(participant)

    // The lambda captures the participant bound at this moment, and it reads the listener field
    // only when a tap happens.
    holder.itemView.setOnClickListener { v: View? ->
      listener?.invoke(participant)
    }
  }

  @SuppressLint("NotifyDataSetChanged")
  fun updateData(newParticipants: List<RoomParticipant>) {
    this.participants = sortParticipants(newParticipants)
    // Every row is rebound, because the whole list is replaced and re-sorted rather than diffed.
    notifyDataSetChanged()
  }

  fun setOnParticipantClickListener(listener: (RoomParticipant) -> Unit) {
    this.listener = listener
  }

  class ParticipantViewHolder(
    itemView: View,
    private val roomType: RoomType
  ) : RecyclerView.ViewHolder(itemView) {

    private val nameText = itemView.findViewById<TextView>(R.id.tv_username)
    private val avatarView = itemView.findViewById<ImageFilterView>(R.id.iv_avatar)

    private val screenShareIcon = itemView.findViewById<ImageView>(R.id.iv_screen_share)
    private val microphoneIcon = itemView.findViewById<ImageView>(R.id.iv_microphone)
    private val cameraIcon = itemView.findViewById<ImageView>(R.id.iv_camera)
    private val roleContainer = itemView.findViewById<LinearLayout>(R.id.ll_role)
    private val roleIcon = itemView.findViewById<ImageView>(R.id.iv_user_role)
    private val roleText = itemView.findViewById<TextView>(R.id.tv_user_role)

    /**
     * 绑定参会者数据到UI
     *
     * @param participant 参会者数据
     */
    fun bind(participant: RoomParticipant) {
      // A var, because the current user's row gets a localized "me" suffix appended.
      var displayName = participant.participantDisplayName
      if (participant.userID == LoginStore.shared.loginState.loginUserInfo.value?.userID) {
        displayName += " (" + itemView.context.getString(R.string.seltario_me) + ")"
      }
      nameText.text = displayName

      // An empty URL shows the default avatar directly. Any other URL is loaded with that avatar
      // as the placeholder.
      if (participant.avatarURL.isEmpty()) {
        avatarView.setImageResource(R.drawable.seltario_ic_default_avatar)
      } else {
        ImageLoader.loadWithPlaceholder(
          itemView.getContext(),
          avatarView,
          participant.avatarURL,
          R.drawable.seltario_ic_default_avatar
        )
      }

      when (participant.role) {
        ParticipantRole.OWNER -> {
          // Visibility is set again because a recycled row may last have shown a general user,
          // whose container is GONE.
          roleContainer.visibility = View.VISIBLE
          roleIcon.setImageResource(R.drawable.seltario_icon_user_room_owner)
          roleText.text = itemView.context.getString(R.string.seltario_role_owner)
          roleText.setTextColor(
            ContextCompat.getColor(
              itemView.context,
              R.color.seltario_color_primary
            )
          )
        }

        ParticipantRole.ADMIN -> {
          roleContainer.visibility = View.VISIBLE
          roleIcon.setImageResource(R.drawable.seltario_icon_user_room_manager)
          roleText.text = itemView.context.getString(R.string.seltario_role_admin)
          roleText.setTextColor(
            ContextCompat.getColor(
              itemView.context,
              R.color.seltario_color_role_manager
            )
          )
        }

        ParticipantRole.GENERAL_USER -> {
          roleContainer.visibility = View.GONE
        }

        else -> {}
      }
      when (participant.microphoneStatus) {
        DeviceStatus.ON -> microphoneIcon.setImageResource(R.drawable.seltario_participant_list_view_ic_microphone_on)
        else -> microphoneIcon.setImageResource(R.drawable.seltario_participant_list_view_ic_microphone_off)
      }

      // Webinar rooms return here, so the camera and screen-share icons are never set in bind for
      // that room type.
      if (roomType == RoomType.WEBINAR) {
        return
      }
      cameraIcon.visibility = View.VISIBLE
      when (participant.cameraStatus) {
        DeviceStatus.ON -> cameraIcon.setImageResource(R.drawable.seltario_participant_list_view_ic_camera_on)
        else -> cameraIcon.setImageResource(R.drawable.seltario_participant_list_view_ic_camera_off)
      }

      // The when below then overrides this, leaving the screen-share icon visible only while
      // sharing is ON.
      screenShareIcon.visibility = View.VISIBLE
      when (participant.screenShareStatus) {
        DeviceStatus.ON -> screenShareIcon.visibility = View.VISIBLE
        else -> screenShareIcon.visibility = View.GONE
      }
    }
  }
}
