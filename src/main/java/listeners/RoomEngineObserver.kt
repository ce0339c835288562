package listeners

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver
import evdatra.LiveRoomManager

/**
 * The room engine's events for one live room: a dismissed room is handed to its manager.
 */
class RoomEngineObserver(private val manager: LiveRoomManager) : TUIRoomObserver() {
    override fun onRoomDismissed(roomId: String, reason: TUIRoomDefine.RoomDismissedReason) {
        manager.dismissRoom(roomId)
    }
}
