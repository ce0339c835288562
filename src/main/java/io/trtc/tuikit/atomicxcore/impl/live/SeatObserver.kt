/*
 * Turns room engine seat and stream events into LiveSeatStoreImpl state. Seat list changes for the
 * store's live are logged, checked against the last own seat for admin camera and microphone open
 * or close events, and then stored. Audio and video state changes update the store's stream user
 * collections. Audio changes also set seat microphone status in audio-template lives, and volume
 * events replace the speaking users map.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.DeviceStatus.CLOSED_BY_ADMIN
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import kotlinx.coroutines.flow.update

class SeatObserver(
    private val store: LiveSeatStoreImpl,
) : TUIRoomObserver() {

    override fun onSeatListChanged(
        roomId: String,
        seatList: List<TUIRoomDefine.SeatFullInfo>,
        newlySeatedUsers: List<TUIRoomDefine.SeatFullInfo>,
        newlyLeftUsers: List<TUIRoomDefine.SeatFullInfo>,
    ) {
        if (roomId != store.liveId) return
        val message = StringBuilder().run {
            append("onSeatListChanged:").append(roomId).append(", seatList: ")
            append(if (seatList.isEmpty()) "seatList is empty" else StringBuilder().run {
                append("seatList:${seatList.size}\n")
                seatList.forEach {
                    append(buildString {
                        append("SeatFullInfo {")
                        append("  roomId: ${it.roomId}")
                        append("  seatIndex: ${it.seatIndex}")
                        append("  isSeatLocked: ${it.isSeatLocked}")
                        append("  userId: ${it.userId}")
                        append("  userName: ${it.userName}")
                        append("  userAvatar: ${it.userAvatar}")
                        append("  userMicrophoneStatus: ${it.userMicrophoneStatus}")
                        append("  userCameraStatus: ${it.userCameraStatus}")
                        append("  userSuspendStatus: ${it.userSuspendStatus}")
                        append("  x: ${it.x}")
                        append("  y: ${it.y}")
                        append("  width: ${it.width}")
                        append("  height: ${it.height}")
                        append("  zorder: ${it.zorder}")
                        append("}")
                    })
                    append("\n")
                }
                toString()
            })
            toString()
        }
        store.logger.info(message)
        // The own seat is the first entry whose userId matches the local user from
        // TUIRoomEngine.getSelfInfo().
        val selfSeatInfo = seatList.firstOrNull { it.userId == TUIRoomEngine.getSelfInfo().userId }
        if (selfSeatInfo != null) {
            // The first seated update raises no event; lastSeatInfo is null then, so that update
            // only sets the baseline.
            store.lastSeatInfo?.let { lastSeatInfo ->
                // Notify only when the "closed by admin" state actually flips
                if ((selfSeatInfo.userCameraStatus == CLOSED_BY_ADMIN) != (lastSeatInfo.userCameraStatus == CLOSED_BY_ADMIN)) {
                    // Example: a last camera status of CLOSED_BY_ADMIN followed by any other
                    // status raises LocalCameraOpenedByAdminEvent; ON to OFF leaves both sides
                    // false and raises nothing.
                    if (selfSeatInfo.userCameraStatus == CLOSED_BY_ADMIN) {
                        store.listeners.notify(LocalCameraClosedByAdminEvent(store))
                    } else {
                        store.listeners.notify(LocalCameraOpenedByAdminEvent(store))
                    }
                }
                if ((selfSeatInfo.userMicrophoneStatus == CLOSED_BY_ADMIN) != (lastSeatInfo.userMicrophoneStatus == CLOSED_BY_ADMIN)) {
                    if (selfSeatInfo.userMicrophoneStatus == CLOSED_BY_ADMIN) {
                        store.listeners.notify(LocalMicrophoneClosedByAdminEvent(store))
                    } else {
                        store.listeners.notify(LocalMicrophoneOpenedByAdminEvent(store))
                    }
                }
            }
            // Refreshed on every seated update so the next comparison uses the latest own seat.
            store.lastSeatInfo = selfSeatInfo
        } else {
            // With no own seat, ClearPendingRequestAction runs but lastSeatInfo is kept, so after
            // reseating the comparison uses the earlier seat.
            ClearPendingRequestAction(store).invoke()
        }
        // Admin events are sent before this call replaces the store's seat list.
        store.updateSeatList(seatList)
    }

    override fun onUserAudioStateChanged(
        userID: String,
        hasAudio: Boolean,
        reason: TUIRoomDefine.ChangeReason
    ) {
        // Stream tracking has no room filter and runs before the audio-live check.
        if (hasAudio) store.hasAudioStreamUserList.add(userID)
        else store.hasAudioStreamUserList.remove(userID)
        val roomId = store.liveInfo?.liveID
        val seatTemplate = store.liveInfo?.seatTemplate
        // Audio live means a non-empty liveID and a seat template that
        // LiveInfoConverter.isAudioSeatTemplate accepts; a null liveInfo gives false.
        val isAudioLive = roomId?.isNotEmpty() == true && seatTemplate != null
                && LiveInfoConverter.isAudioSeatTemplate(seatTemplate)
        if (isAudioLive) {
            val newStatus = if (hasAudio) DeviceStatus.ON else DeviceStatus.OFF
            // Every seat whose user matches userID gets ON or OFF; other seats are kept as they
            // are.
            store.seatListFlow.update { currentList ->
                currentList.map { seat ->
                    if (seat.userInfo.userID == userID) {
                        seat.copy(
                            userInfo = seat.userInfo.copy(
                                microphoneStatus = newStatus
                            )
                        )
                    } else {
                        seat
                    }
                }
            }
        }
    }

    override fun onUserVideoStateChanged(
        userID: String,
        streamType: TUIRoomDefine.VideoStreamType?,
        hasVideo: Boolean,
        reason: TUIRoomDefine.ChangeReason?
    ) {
        store.logger.info("onUserVideoStateChanged:userID" + userID + ", streamType" + streamType + ", hasVideo" + hasVideo + ", reason" + reason)
        // Video changes only update the collection; camera status in the seat list is left
        // untouched.
        if (hasVideo) store.hasVideoStreamUserList.add(userID) else store.hasVideoStreamUserList.remove(
            userID
        )
    }

    override fun onUserVoiceVolumeChanged(volumeMap: MutableMap<String, Int>) {
        // toMap stores a copy, so later changes to the engine's map don't reach it; the map is
        // replaced whole, not merged.
        store.speakingUsersFlow.update { volumeMap.toMap() }
    }
}
