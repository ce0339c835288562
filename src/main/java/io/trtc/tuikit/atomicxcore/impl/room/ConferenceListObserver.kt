/*
 * Applies conference-list engine events to the room store, matching rooms by ID. Each handler
 * rewrites the matching entry in scheduledRoomListFlow and, when the IDs match, the room held in
 * roomInfoFlow. Every change goes through StateFlow.update, which replaces the whole list or room
 * value instead of editing it in place. Scheduling, imminent start and cancellation also produce
 * listener events.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.UserInfo
import io.trtc.tuikit.atomicxcore.api.room.RoomInfo
import io.trtc.tuikit.atomicxcore.api.room.RoomStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Mirrors conference-list events into the store's roomInfoFlow and scheduledRoomListFlow, and turns
 * some of them into listener events.
 */
internal class ConferenceListObserver(
    private val store: RoomStoreImpl,
) : TUIConferenceListManager.Observer() {

    override fun onConferenceInfoChanged(
        conference: TUIConferenceListManager.ConferenceInfo,
        modifyFlagList: List<TUIConferenceListManager.ConferenceModifyFlag>,
    ) {
        // The incoming info is partial. mergeFrom copies over only the fields named in
        // modifyFlagList.
        val updatePartial = conference.toRoomInfo()

        // Returns a copy of base in which roomName, scheduledStartTime and scheduledEndTime take
        // incoming's value only when their flag is present, and every other field keeps base's
        // value. For example, flags [ROOM_NAME] change the name and leave both times unchanged.
        fun mergeFrom(base: RoomInfo, incoming: RoomInfo): RoomInfo {
            return base.copy(
                roomName = if (modifyFlagList.contains(TUIConferenceListManager.ConferenceModifyFlag.ROOM_NAME)) {
                    incoming.roomName
                } else {
                    base.roomName
                },
                scheduledStartTime = if (modifyFlagList.contains(TUIConferenceListManager.ConferenceModifyFlag.SCHEDULE_START_TIME)) {
                    incoming.scheduledStartTime
                } else {
                    base.scheduledStartTime
                },
                scheduledEndTime = if (modifyFlagList.contains(TUIConferenceListManager.ConferenceModifyFlag.SCHEDULE_END_TIME)) {
                    incoming.scheduledEndTime
                } else {
                    base.scheduledEndTime
                },
            )
        }

        if (
            updatePartial.roomID == store.roomInfoFlow.value.roomID
        ) {
            store.roomInfoFlow.update { base ->
                mergeFrom(base, updatePartial)
            }
        }

        store.scheduledRoomListFlow.update { list ->
            val idx = list.indexOfFirst { it.roomID == updatePartial.roomID }
            // A conference not already in the list is not added here; this event only updates
            // rooms that are already known.
            if (idx == -1) {
                list
            } else {
                // Copies the list and replaces one slot, so the previous list value is never
                // mutated.
                list.toMutableList().also { mutable ->
                    val oldItem = list[idx]
                    mutable[idx] = mergeFrom(oldItem, updatePartial)
                }
            }
        }
    }

    /**
     * Store state is not changed for this event; only the listener hears about it.
     */
    override fun onConferenceWillStart(conference: TUIConferenceListManager.ConferenceInfo) {
        val info = conference.toRoomInfo()
        store.listenerManager.notify(ScheduledRoomStartingSoonEvent(info))
    }

    override fun onConferenceStatusUpdated(
        conference: TUIConferenceListManager.ConferenceInfo,
        status: TUIConferenceListManager.ConferenceStatus,
    ) {
        // Only RUNNING maps to RUNNING; every other engine status is shown as SCHEDULED.
        val mappedStatus = when (status) {
            TUIConferenceListManager.ConferenceStatus.RUNNING ->
                RoomStatus.RUNNING

            else -> {
                RoomStatus.SCHEDULED
            }
        }

        store.scheduledRoomListFlow.update { list ->
            list.map {
                if (it.roomID == conference.basicRoomInfo.roomId) {
                    it.copy(roomStatus = mappedStatus)
                } else {
                    it
                }
            }
        }

        store.roomInfoFlow.update {
            if (it.roomID == conference.basicRoomInfo.roomId) {
                it.copy(roomStatus = mappedStatus)
            } else {
                it
            }
        }
    }

    override fun onConferenceScheduled(conference: TUIConferenceListManager.ConferenceInfo) {
        val info = conference.toRoomInfo()
        // A room already in the list is replaced instead of duplicated. The listener is notified
        // whether the room was added or replaced.
        store.scheduledRoomListFlow.upsertBy(info) { roomID.orEmpty() }
        store.listenerManager.notify(AddedToScheduledRoomEvent(info))
    }

    override fun onScheduleAttendeesUpdated(
        conference: TUIConferenceListManager.ConferenceInfo,
        leftAttendees: List<UserInfo>,
        joinedAttendees: List<UserInfo>,
    ) {
        // Leaving attendees are matched by user ID. Joining ones are converted, then combined with
        // the remaining attendees through store.mergeUserLists.
        val leftIds = leftAttendees.map(UserInfo::userId).toSet()
        val joinedUsers = joinedAttendees.map { attendee ->
            attendee.toRoomUser()
        }
        store.scheduledRoomListFlow.update { list ->
            list.map { room ->
                if (room.roomID == conference.basicRoomInfo.roomId) {
                    val retained = room.scheduleAttendees.filter { it.userID !in leftIds }
                    room.copy(scheduleAttendees = store.mergeUserLists(retained, joinedUsers))
                } else {
                    room
                }
            }
        }

        // The same remove-then-merge is applied to the current room when its ID matches the
        // conference.
        store.roomInfoFlow.update { current ->
            if (current.roomID == conference.basicRoomInfo.roomId) {
                val retained = current.scheduleAttendees.filter { it.userID !in leftIds }
                current.copy(scheduleAttendees = store.mergeUserLists(retained, joinedUsers))
            } else {
                current
            }
        }
    }

    override fun onConferenceDidCancelled(
        conference: TUIConferenceListManager.ConferenceInfo,
        cancelReason: TUIConferenceListManager.ConferenceCancelReason,
        operateUser: UserInfo,
    ) {
        // This is read before the room is dropped from scheduledRoomListFlow, and it decides which
        // notifications go out.
        val alreadyInCurrentRoom = store.roomInfoFlow.value.roomID == conference.basicRoomInfo.roomId
        store.scheduledRoomListFlow.update { list ->
            list.filter { it.roomID != conference.basicRoomInfo.roomId }
        }

        // An admin cancelling the room the user is currently in produces no notification from this
        // handler.
        if (alreadyInCurrentRoom &&
            cancelReason == TUIConferenceListManager.ConferenceCancelReason.CANCELLED_BY_ADMIN) {
            return
        }

        // Listener events go out only for rooms other than the current one. Admin cancellation and
        // removal from attendees each send their own event; any other reason sends nothing.
        if (!alreadyInCurrentRoom) {
            when (cancelReason) {
                TUIConferenceListManager.ConferenceCancelReason.CANCELLED_BY_ADMIN -> {
                    store.listenerManager.notify(ScheduledRoomCancelledEvent(conference, operateUser))
                }
                TUIConferenceListManager.ConferenceCancelReason.REMOVED_FROM_ATTENDEES -> {
                    store.listenerManager.notify(RemovedFromScheduledRoomEvent(conference, operateUser))
                }
                else -> Unit
            }
        }
    }

}

/**
 * Replaces the entry whose key matches item's, or appends item when none does.
 */
private fun <T> MutableStateFlow<List<T>>.upsertBy(item: T, key: T.() -> String) {
    update { list ->
        val index = list.indexOfFirst { it.key() == item.key() }
        if (index < 0) list + item else list.toMutableList().also { it[index] = item }
    }
}
