/*
 * Turns room-engine events into updates of the shared LiveListStoreImpl. Kick-out, dismissal and
 * signature expiry turn QoS off for non-audio templates and release the stores for the current
 * live ID. Kick-out and dismissal clear liveInfoFlow only when the event's roomID matches the
 * current live, while signature expiry always clears it. Kick-out and dismissal also notify the
 * public listeners with a mapped reason. Metadata changes are merged into the current live.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.KickedOutOfRoomReason
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RoomDismissedReason
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver
import io.trtc.tuikit.atomicxcore.api.live.LiveEndedReason
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveKickedOutReason
import io.trtc.tuikit.atomicxcore.api.live.SeatLayoutTemplate

class LiveRoomObserver(val store: LiveListStoreImpl) : TUIRoomObserver() {
    /**
     * Only turns QoS off. liveInfoFlow, the stores and the listeners are left untouched.
     */
    override fun onKickedOffLine(message: String) {
        store.logger.info("onKickedOffLine: message:$message")
        if (!LiveInfoConverter.isAudioSeatTemplate(store.liveInfoFlow.value.seatTemplate)) {
            store.setLiveQosEnabled(false)
        }
    }

    override fun onKickedOutOfRoom(roomID: String, reason: KickedOutOfRoomReason, message: String) {
        store.logger.info("onKickedOutOfRoom: roomID:$roomID, reason:$reason, message:$message")
        if (!LiveInfoConverter.isAudioSeatTemplate(store.liveInfoFlow.value.seatTemplate)) {
            store.setLiveQosEnabled(false)
        }
        // Releases the stores for the current live ID even when the event's roomID is different.
        EvdaTraHolder.getInstance().releaseStores(store.liveInfoFlow.value.liveID)
        if (store.liveInfoFlow.value.liveID == roomID) {
            store.liveInfoFlow.value = LiveInfo(seatTemplate = SeatLayoutTemplate.VideoDynamicGrid9Seats)
        }
        // This is an exhaustive when expression, so a new engine reason value would fail to
        // compile until it is mapped here.
        val kickedOutReason = when(reason) {
            KickedOutOfRoomReason.BY_ADMIN -> LiveKickedOutReason.BY_ADMIN
            KickedOutOfRoomReason.BY_LOGGED_ON_OTHER_DEVICE -> LiveKickedOutReason.BY_LOGGED_ON_OTHER_DEVICE
            KickedOutOfRoomReason.BY_SERVER -> LiveKickedOutReason.BY_SERVER
            KickedOutOfRoomReason.NETWORK_DISCONNECTED -> LiveKickedOutReason.FOR_NETWORK_DISCONNECTED
            KickedOutOfRoomReason.JOIN_ROOM_STATUS_INVALID_DURING_OFFLINE -> LiveKickedOutReason.FOR_JOIN_ROOM_STATUS_INVALID_DURING_OFFLINE
            KickedOutOfRoomReason.COUNT_OF_JOINED_ROOMS_EXCEED_LIMIT -> LiveKickedOutReason.FOR_COUNT_OF_JOINED_ROOMS_EXCEED_LIMIT
        }
        store.listeners.notify(NotifyKickedOutOfLive(roomID, kickedOutReason, message))
    }

    override fun onRoomDismissed(roomID: String, reason: RoomDismissedReason) {
        store.logger.info("onRoomDismissed: $roomID, $reason")
        if (!LiveInfoConverter.isAudioSeatTemplate(store.liveInfoFlow.value.seatTemplate)) {
            store.setLiveQosEnabled(false)
        }
        val liveID = store.liveInfoFlow.value.liveID
        // As in endLive, internal listeners hear about the leave before the stores are released.
        store.eventDispatcher.notify(NotifyWillLeaveRoom(liveID))
        EvdaTraHolder.getInstance().releaseStores(liveID)
        if (store.liveInfoFlow.value.liveID == roomID) {
            store.liveInfoFlow.value = LiveInfo(seatTemplate = SeatLayoutTemplate.VideoDynamicGrid9Seats)
        }
        val endedReason = when (reason) {
            RoomDismissedReason.BY_OWNER -> LiveEndedReason.ENDED_BY_HOST
            RoomDismissedReason.BY_SERVER -> LiveEndedReason.ENDED_BY_SERVER
        }
        store.listeners.notify(LiveEndedNotifier(roomID, endedReason))
    }

    /**
     * Map addition replaces an existing key's value. The change is applied to whatever live is
     * current, without a check of the room, and is not logged.
     */
    override fun onRoomMetadataChanged(key: String, value: String) {
        store.liveInfoFlow.value = store.liveInfoFlow.value.copy(
            metaData = store.liveInfoFlow.value.metaData + mapOf(key to value)
        )
    }

    /**
     * Resets liveInfoFlow unconditionally and notifies no listener.
     */
    override fun onUserSigExpired() {
        store.logger.info("onUserSigExpired")
        if (!LiveInfoConverter.isAudioSeatTemplate(store.liveInfoFlow.value.seatTemplate)) {
            store.setLiveQosEnabled(false)
        }
        EvdaTraHolder.getInstance().releaseStores(store.liveInfoFlow.value.liveID)
        store.liveInfoFlow.value = LiveInfo(seatTemplate = SeatLayoutTemplate.VideoDynamicGrid9Seats)
    }
}
