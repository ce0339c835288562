/*
 * Turns call engine callbacks into writes on the shared state flows held by CallStoreImpl: call
 * info, the local participant, the participant set, per-user network quality and voice volume.
 * Each callback logs its arguments, then changes state with update or a direct value assignment.
 * For lifecycle events, listeners are notified through callStore.listenerManager. An incoming call
 * starts in onCallReceived, which replaces the call info and marks everyone Waiting. onCallBegin
 * then marks the local user Accept and posts the duration ticker. onCallEnd, onCallNotConnected,
 * onKickedOffline and onUserSigExpired each end with resetState.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.cloud.tuikit.engine.call.TUICallObserver
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import io.trtc.tuikit.atomicxcore.api.call.CallInfo
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceFocusOwner
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality
import android.os.Handler
import android.os.HandlerThread
import kotlinx.coroutines.flow.update

internal class CallObserverImpl(private val callStore: CallStoreImpl) : TUICallObserver() {

    override fun onCallBegin(
        callId: String?,
        mediaType: TUICallDefine.MediaType?,
        info: TUICallDefine.CallObserverExtraInfo?
    ) {
        CallLogger.log(0, "onCallBegin, callId: $callId mediaType: $mediaType info: $info")
        // Copies the existing info, so fields set earlier, such as inviteeIds from onCallReceived,
        // survive. Null ids become empty strings, and startTime records when the call connected.
        callStore.callInfoState.update { all ->
            all.copy(
                callId = callId ?: "",
                roomId = info?.roomId?.strRoomId ?: "",
                chatGroupId = info?.chatGroupId ?: "",
                mediaType = CallConverter.toCallMediaType(mediaType),
                startTime = System.currentTimeMillis()
            )
        }

        // Reads the local id before participantState changes below and marks only that entry
        // Accept; collecting into a fresh LinkedHashSet keeps the original order.
        callStore.participantsState.update { all ->
            all.map { p ->
                if (p.id == callStore.participantState.value.id) {
                    p.copy(status = CallParticipantStatus.Accept)
                } else {
                    p
                }
            }.toCollection(LinkedHashSet())
        }
        callStore.participantState.update { all ->
            all.copy(status = CallParticipantStatus.Accept)
        }
        // The call duration timer runs on its own thread, created once.
        if (callStore.handlerThread == null) {
            callStore.handlerThread = HandlerThread("call-duration-timer").apply { start() }
            callStore.handler = Handler(callStore.handlerThread!!.looper)
        }
        // A new CallDurationTicker is posted on every onCallBegin, all sharing the one handler
        // thread.
        CallDurationTicker(callStore).also { callStore.handler?.post(it) }
    }

    override fun onCallEnd(
        callId: String?,
        mediaType: TUICallDefine.MediaType?,
        reason: TUICallDefine.CallEndReason?,
        userId: String?,
        totalTime: Long,
        info: TUICallDefine.CallObserverExtraInfo?
    ) {
        CallLogger.log(0, "onCallEnd, callId: $callId mediaType: $mediaType reason: $reason " +
                "userId: $userId totalTime: $totalTime info: $info")
        // The notifier is built from the callback's own arguments, so it does not rely on store
        // state that resetState is then asked to clear.
        callStore.listenerManager.notify(
            CallEndedNotifier(callId, mediaType, reason, userId)
        )
        callStore.resetState()
    }

    override fun onCallMediaTypeChanged(
        oldMediaType: TUICallDefine.MediaType,
        newMediaType: TUICallDefine.MediaType
    ) {
        CallLogger.log(0, "onCallMediaTypeChanged, oldMediaType: $oldMediaType " +
                "newMediaType: $newMediaType")
        // Returns the same instance when the type is unchanged, so the flow keeps its value; a
        // real change copies with only mediaType converted.
        callStore.callInfoState.update { all ->
            if (oldMediaType != newMediaType) {
                all.copy(
                    mediaType = CallConverter.toCallMediaType(newMediaType)
                )
            } else {
                all
            }
        }
    }

    override fun onCallNotConnected(
        callId: String?,
        mediaType: TUICallDefine.MediaType?,
        reason: TUICallDefine.CallEndReason?,
        userId: String?,
        info: TUICallDefine.CallObserverExtraInfo?
    ) {
        CallLogger.log(0, "onCallNotConnected, callId: $callId mediaType: $mediaType" +
                " reason: $reason userId: $userId info: $info")
        // Sends CallEndedNotifierAlt rather than the CallEndedNotifier of onCallEnd, with the same
        // four arguments.
        callStore.listenerManager.notify(
            CallEndedNotifierAlt(callId, mediaType, reason, userId)
        )
        callStore.resetState()
    }

    override fun onCallReceived(
        callId: String?,
        callerId: String?,
        calleeIdList: MutableList<String>?,
        mediaType: TUICallDefine.MediaType?,
        info: TUICallDefine.CallObserverExtraInfo?
    ) {
        CallLogger.log(0, "onCallReceived, callId: $callId callerId: $callerId" +
                " calleeIdList: $calleeIdList mediaType: $mediaType info: $info")
        // Rejected invitations leave the store untouched; a null mediaType is not rejected here.
        if (mediaType == TUICallDefine.MediaType.Unknown || calleeIdList.isNullOrEmpty()) {
            CallLogger.log(2, "mediaType is unknown or calleeIdList is empty")
            return
        }
        // A list of 8 callees proceeds, while 9 or more is logged and ignored.
        if (calleeIdList.size >= 9) {
            CallLogger.log(2, "The user is limited to 9. For larger conference calls, try using TUISeltaRio")
            return
        }
        DeviceStore.shared().setFocus(DeviceFocusOwner.CALL)

        // A null or empty callerId is skipped, so only the callees are marked.
        if (!callerId.isNullOrEmpty()) {
            callStore.updateParticipantStatus(callerId, CallParticipantStatus.Waiting)
        }
        calleeIdList.forEach {
            callStore.updateParticipantStatus(it, CallParticipantStatus.Waiting)
        }
        callStore.participantState.update { all ->
            all.copy(status = CallParticipantStatus.Waiting)
        }
        // Replaces the info with a fresh CallInfo instead of copying, so nothing from an earlier
        // call survives; each field keeps its default unless the engine supplied a value.
        callStore.callInfoState.value = CallInfo().apply {
            if (!callId.isNullOrEmpty()) {
                this.callId = callId
            }
            if (!callerId.isNullOrEmpty()) {
                inviterId = callerId
            }
            if (mediaType != null) {
                this.mediaType = CallConverter.toCallMediaType(mediaType)
            }
            if (info?.roomId != null) {
                // A roomId whose strRoomId is null still stores an empty string.
                roomId = info.roomId.strRoomId ?: ""
            }
            if (info?.chatGroupId != null) {
                chatGroupId = info.chatGroupId
            }
            // filterNotNull guards against null entries in the Java list, and the set drops
            // duplicate ids while keeping first-seen order.
            inviteeIds = calleeIdList.filterNotNull().toCollection(LinkedHashSet())
        }
        callStore.listenerManager.notify(
            CallReceivedNotifier(callId, mediaType, info)
        )
    }

    override fun onKickedOffline() {
        CallLogger.log(0, "onKickedOffline")
        // Hangs up without a completion handler, then resets the store; onUserSigExpired does the
        // same.
        callStore.hangup(null)
        callStore.resetState()
    }

    override fun onUserAudioAvailable(userId: String, isAudioAvailable: Boolean) {
        CallLogger.log(0, "onUserAudioAvailable, userId: $userId, isAudioAvailable: $isAudioAvailable")
        // Only the matching entry whose flag actually differs is copied; every other entry is kept
        // as is.
        callStore.participantsState.update { all ->
            all.map { p ->
                if ((p.id == userId) && (p.isMicrophoneOpened != isAudioAvailable)) {
                    p.copy(isMicrophoneOpened = isAudioAvailable)
                } else {
                    p
                }
            }.toCollection(LinkedHashSet())
        }
        // The local participant lives in its own flow, so it is synced separately and only on
        // change.
        if ((userId == callStore.participantState.value.id) && (callStore.participantState.value.isMicrophoneOpened != isAudioAvailable)) {
            callStore.participantState.update { all ->
                all.copy(isMicrophoneOpened = isAudioAvailable)
            }
        }
    }

    override fun onUserInviting(userId: String?) {
        CallLogger.log(0, "onUserInviting, userId: $userId")
        // Unlike onUserJoin, a null userId is passed on unchecked.
        callStore.updateParticipantStatus(userId, CallParticipantStatus.Waiting)
    }

    override fun onUserJoin(userId: String?) {
        CallLogger.log(0, "onUserJoin, userId: $userId")
        if (!userId.isNullOrEmpty()) {
            callStore.updateParticipantStatus(userId, CallParticipantStatus.Accept)
        }
    }

    override fun onUserLeave(userId: String?) {
        CallLogger.log(0, "onUserLeave, userId: $userId")
        // Leave, line busy, no response and reject all go to removeParticipant.
        callStore.removeParticipant(userId)
    }

    override fun onUserLineBusy(userId: String?) {
        CallLogger.log(0, "onUserLineBusy, userId: $userId")
        callStore.removeParticipant(userId)
    }

    override fun onUserNetworkQualityChanged(networkQualityList: MutableList<TUICommonDefine.NetworkQualityInfo>?) {
        if (networkQualityList.isNullOrEmpty()) {
            return
        }
        // Works on a copy, so users missing from this report keep their last quality, and a user
        // listed twice ends with the later entry.
        callStore.extraMapState.update { currentMap ->
            val updatedMap = currentMap.toMutableMap()
            networkQualityList.forEach { info ->
                val userId = info.userId
                updatedMap[userId] = when (info.quality) {
                    TUICommonDefine.NetworkQuality.UNKNOWN -> NetworkQuality.UNKNOWN
                    TUICommonDefine.NetworkQuality.EXCELLENT -> NetworkQuality.EXCELLENT
                    TUICommonDefine.NetworkQuality.GOOD -> NetworkQuality.GOOD
                    TUICommonDefine.NetworkQuality.POOR -> NetworkQuality.POOR
                    TUICommonDefine.NetworkQuality.BAD -> NetworkQuality.BAD
                    TUICommonDefine.NetworkQuality.VERY_BAD -> NetworkQuality.VERY_BAD
                    TUICommonDefine.NetworkQuality.DOWN -> NetworkQuality.DOWN
                }
            }
            updatedMap
        }
    }

    override fun onUserNoResponse(userId: String?) {
        CallLogger.log(0, "onUserNoResponse, userId: $userId")
        callStore.removeParticipant(userId)
    }

    override fun onUserReject(userId: String?) {
        CallLogger.log(0, "onUserReject, userId: $userId")
        callStore.removeParticipant(userId)
    }

    override fun onUserSigExpired() {
        CallLogger.log(0, "onUserSigExpired")
        callStore.hangup(null)
        callStore.resetState()
    }

    override fun onUserVideoAvailable(userId: String, isVideoAvailable: Boolean) {
        CallLogger.log(0, "onUserVideoAvailable, userId: $userId, isVideoAvailable:" +
                " $isVideoAvailable")
        if ((userId == callStore.participantState.value.id) &&
            (callStore.participantState.value.isCameraOpened != isVideoAvailable)) {
            callStore.participantState.update { all ->
                all.copy(isCameraOpened = isVideoAvailable)
            }
        }

        // A user not yet in the set is appended as a new entry holding only the id and camera
        // flag, so a video event can create a participant.
        val existed = callStore.participantsState.value.any { it.id == userId }
        if (existed) {
            callStore.participantsState.update { all ->
                all.map { p ->
                    if ((p.id == userId) && (p.isCameraOpened != isVideoAvailable)) {
                        p.copy(isCameraOpened = isVideoAvailable)
                    } else {
                        p
                    }
                }.toCollection(LinkedHashSet())
            }
        } else {
            val participantInfo = CallParticipantInfo(
                id = userId,
                isCameraOpened = isVideoAvailable
            )
            callStore.participantsState.update { all ->
                (all + participantInfo).toCollection(LinkedHashSet())
            }
        }
    }

    override fun onUserVoiceVolumeChanged(volumeMap: MutableMap<String, Int>?) {
        // A null map is ignored; otherwise the new map replaces the old one without merging, so
        // users absent from this report drop out.
        volumeMap?.let {
            callStore.participantMapState.value = it
        }
    }

}
