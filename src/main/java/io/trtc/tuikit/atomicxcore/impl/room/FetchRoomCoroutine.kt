/*
 * Loads participants for a room, with isFetchingParticipants set while the load runs. On the first
 * call it also loads the admin and muted lists and a page for storeRoomID, then marks the managers
 * initialized. On success the participants are published and the completion receives the list and
 * cursor. Any thrown error becomes a code and message for onFailure; RoomException keeps its own.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant

internal suspend fun RoomParticipantStoreImpl.fetchRoom(
    roomID: String,
    storeRoomID: String,
    completion: ListResultCompletionHandler<RoomParticipant>?,
) {
    isFetchingParticipants = true
    runCatching {
        fetchParticipantPage(roomID)
        if (!initializedRoomManagers) {
            fetchAdminAndMutedLists(storeRoomID)
            fetchParticipantPage(storeRoomID)
            initializedRoomManagers = true
        }
        publishParticipants()
    }.onSuccess {
        completion?.onSuccess(participantsSource.value, cursorFlow.value)
    }.onFailure { throwable ->
        val error = if (throwable is RoomException) {
            throwable.errorCode to throwable.errorMessage
        } else {
            TUICommonDefine.Error.FAILED.value to (throwable.message ?: "unknown error")
        }
        logger.sendLog(2, "handleError failed: ${error.first}, ${error.second}")
        completion?.onFailure(error.first, error.second)
    }
    isFetchingParticipants = false
}
