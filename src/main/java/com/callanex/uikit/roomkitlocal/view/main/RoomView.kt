/*
 * Hosts one full-size room layout at a time, replacing any earlier one on each load and picking a
 * webinar or standard layout from the room type.
 */
package com.callanex.uikit.roomkitlocal.view.main

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.callanex.uikit.roomkitlocal.barrage.BarrageStreamView
import com.callanex.uikit.roomkitlocal.view.main.roomview.StandardRoomView
import com.callanex.uikit.roomkitlocal.view.main.roomview.WebinarRoomView
import io.trtc.tuikit.atomicxcore.api.room.RoomType

class RoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Load room: switch layout based on room type, StandardRoomView for standard meeting, WebinarRoomView for webinar.
     */
    fun loadRoom(roomID: String, roomType: RoomType) {
        // Clearing children first keeps at most one room layout attached; repeated calls would
        // otherwise add new layouts alongside earlier ones.
        removeAllViews()
        // Any room type other than WEBINAR falls through to the standard layout.
        val roomLayout = if (roomType == RoomType.WEBINAR) {
            WebinarRoomView(context).apply {
                loadRoom(roomID)
            }
        } else {
            StandardRoomView(context).apply {
                loadRoom(roomID)
            }
        }
        // MATCH_PARENT in both directions makes the chosen layout fill this container.
        addView(roomLayout, ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Load room like [loadRoom]; for a standard room the role provider is also passed to the room view.
     */
    fun loadRoomWithRoleProvider(roomID: String, roomType: RoomType, roleProvider: BarrageStreamView.RoleProvider?) {
        removeAllViews()
        val roomLayout = if (roomType == RoomType.WEBINAR) {
            WebinarRoomView(context).apply {
                loadRoom(roomID)
            }
        } else {
            StandardRoomView(context).apply {
                loadRoom(roomID)
                // The provider, possibly null, reaches only the standard layout; a webinar load
                // ignores it.
                setRoleProvider(roleProvider)
            }
        }
        addView(roomLayout, ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
