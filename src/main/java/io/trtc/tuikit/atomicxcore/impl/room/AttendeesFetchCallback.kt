/*
 * Handles the result of a scheduled-attendees fetch for one room. It maps each attendee to a
 * RoomUser and stores that list on the matching scheduled-room entry, and also on the current room
 * when the IDs match. It then passes the list and cursor to the optional handler. An error leaves
 * the store untouched and goes to the handler only.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager
import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler
import io.trtc.tuikit.atomicxcore.api.room.RoomUser
import kotlinx.coroutines.flow.update

internal class AttendeesFetchCallback(
    private val roomId: String,
    private val store: RoomStoreImpl,
    private val handler: ListResultCompletionHandler<RoomUser>?,
) : TUIConferenceListManager.FetchScheduledAttendeesCallback {
    override fun onSuccess(data: TUIConferenceListManager.ScheduledAttendeesResult) {
        val mapped = data.scheduleAttendees.map {  attendee ->
            attendee.toRoomUser()
        }
        val cursor = data.cursor

        // Only the room currently held in roomInfoFlow is changed, and only when this fetch was
        // for it.
        if (roomId == store.roomInfoFlow.value.roomID) {
            store.roomInfoFlow.update { it.copy(scheduleAttendees = mapped) }
        }

        store.scheduledRoomListFlow.update { list ->
            list.map {
                if (it.roomID == roomId) {
                    it.copy(scheduleAttendees = mapped)
                } else {
                    it
                }
            }
        }

        handler?.onSuccess(mapped, cursor)
    }

    override fun onError(error: TUICommonDefine.Error, message: String) {
        handler?.onFailure(error.value, message)
    }
}
