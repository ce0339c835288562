/*
 * Turns room engine seat and request events into CoGuestStoreImpl state and notifies its host or
 * guest listener registries. Seat list changes for other rooms are dropped, but request, kick and
 * audio events are applied without a room check. Take-seat applications go to hosts; seat
 * invitations and kicks go to guests. The store keeps the applicant list, the requests by user id
 * and the single current invitation.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import kotlinx.coroutines.flow.update

internal class LiveSeatObserver(private val coGuestStore: CoGuestStoreImpl): TUIRoomObserver() {

    override fun onSeatListChanged(
        roomId: String,
        seatList: List<TUIRoomDefine.SeatFullInfo>,
        newlySeatedUsers: List<TUIRoomDefine.SeatFullInfo>,
        newlyLeftUsers: List<TUIRoomDefine.SeatFullInfo>
    ) {

        // Seat lists from other rooms are ignored so that only this live's seats reach the store.
        if (roomId != coGuestStore.liveId) return
        coGuestStore.updateSeatList(seatList)

    }

    override fun onRequestReceived(request: TUIRoomDefine.Request) {
        when (request.requestAction) {
            TUIRoomDefine.RequestAction.REQUEST_TO_TAKE_SEAT -> {
                val guestUser = LiveUserInfoMapper.toLiveUserInfo(request)
                // removeApplication is called for the user before appending, then the request is
                // stored under that user id.
                CoGuestStoreImpl.removeApplication(coGuestStore, request.userId)
                // Builds a new list instead of mutating in place, so the flow sees a different
                // value and emits, for example going from [A] to [A, B].
                val currentList = coGuestStore._applicantList.value.toMutableList()
                currentList.add(guestUser)
                coGuestStore._applicantList.value = currentList

                // Keyed by user id, so a newer request from the same user overwrites the older
                // one.
                coGuestStore.applicationRequests[request.userId] = request

                coGuestStore.hostListeners.forEachAlive(NotifyGuestApplicationReceived(request, coGuestStore))
            }
            TUIRoomDefine.RequestAction.INVITE_TO_TAKE_SEAT -> {
                // Only one invitation is held; a second invitation replaces the first.
                coGuestStore.invitationRequest = request
                coGuestStore.guestListeners.forEachAlive(NotifyHostInvitationReceived(request, coGuestStore))
            }
            else -> {}
        }
    }

    override fun onRequestCancelled(request: TUIRoomDefine.Request, operateUser: TUIRoomDefine.UserInfo) {
        when (request.requestAction) {
            TUIRoomDefine.RequestAction.REQUEST_TO_TAKE_SEAT -> {
                val requestUserId = request.userId
                CoGuestStoreImpl.removeApplication(coGuestStore, requestUserId)
                coGuestStore.hostListeners.forEachAlive(NotifyGuestApplicationCancelled(coGuestStore, request))
            }

            TUIRoomDefine.RequestAction.INVITE_TO_TAKE_SEAT -> {
                // Clears the one stored invitation without comparing it with the cancelled
                // request.
                coGuestStore.invitationRequest = null
                coGuestStore.guestListeners.forEachAlive(NotifyHostInvitationCancelled(coGuestStore, request))
            }
            else -> {}
        }
    }

    override fun onRequestProcessed(request: TUIRoomDefine.Request, operateUser: TUIRoomDefine.UserInfo) {
        // Only processed take-seat applications are handled; other processed requests change
        // nothing.
        when (request.requestAction) {
            TUIRoomDefine.RequestAction.REQUEST_TO_TAKE_SEAT -> {
                val requestUserId = request.userId
                CoGuestStoreImpl.removeApplication(coGuestStore, requestUserId)
                coGuestStore.hostListeners.forEachAlive(
                    NotifyGuestApplicationProcessedByOtherHost(coGuestStore, request, operateUser)
                )
            }
            else -> {}
        }
    }

    override fun onKickedOffSeat(seatIndex: Int, operateUser: TUIRoomDefine.UserInfo, extensionInfo: String) {
        // Only guest listeners are told about the kick; seat state changes arrive separately
        // through onSeatListChanged.
        coGuestStore.guestListeners.forEachAlive(KickedOffSeatNotifier(coGuestStore, seatIndex, operateUser))
    }

    override fun onUserAudioStateChanged(userID: String, hasAudio: Boolean, reason: TUIRoomDefine.ChangeReason) {
        if (hasAudio) {
            // userIdSet tracks users whose audio is on, whether or not they hold a seat.
            coGuestStore.userIdSet.add(userID)
        } else {
            coGuestStore.userIdSet.remove(userID)
        }
        val deviceStatus = if (hasAudio) DeviceStatus.ON else DeviceStatus.OFF
        // update applies the change atomically on the current list; for example, hasAudio=false
        // for u1 sets only u1's seat to OFF, and a user with no seat leaves the list unchanged.
        coGuestStore._seatList.update { currentSeats ->
            currentSeats.map { seat ->
                if (seat.userID == userID) seat.copy(microphoneStatus = deviceStatus) else seat
            }
        }
    }

}
