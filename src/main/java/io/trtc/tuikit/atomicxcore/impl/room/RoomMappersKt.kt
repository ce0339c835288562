/*
 * Converts between the Tencent room engine's types and the public room API models, mostly from
 * engine to API, with String.toConferenceInfo and DeviceType.toMediaDevice going the other way.
 * The functions share no state and need no call order; they chain by reuse instead.
 * ConferenceInfo.toRoomInfo builds its base result through RoomInfo.toRoomInfo, toRoomCall builds
 * both users with toRoomUser, and toRoomParticipant relies on toDeviceStatus and
 * convertRoomCustomInfo.
 */
@file:JvmName("RoomMappersKt")

package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceType
import io.trtc.tuikit.atomicxcore.api.room.DeviceRequestInfo
import io.trtc.tuikit.atomicxcore.api.room.ParticipantRole
import io.trtc.tuikit.atomicxcore.api.room.RoomCall
import io.trtc.tuikit.atomicxcore.api.room.RoomCallStatus
import io.trtc.tuikit.atomicxcore.api.room.RoomInfo
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantStatus
import io.trtc.tuikit.atomicxcore.api.room.RoomStatus
import io.trtc.tuikit.atomicxcore.api.room.RoomUser
import io.trtc.tuikit.atomicxcore.api.room.ScheduleRoomOptions

/**
 * The participant's status comes from the separately passed invitation status, not from the user
 * info. Only PENDING, TIMEOUT and REJECTED are singled out. Any other invitation status is
 * reported as IN_ROOM.
 */
internal fun TUIRoomDefine.UserInfo.toRoomParticipant(
    invitationStatus: TUIConferenceInvitationManager.InvitationStatus
): RoomParticipant = RoomParticipant(
    userID = userId,
    userName = userName,
    avatarURL = avatarUrl,
    nameCard = nameCard,
    role = when (userRole) {
        TUIRoomDefine.Role.ROOM_OWNER -> ParticipantRole.OWNER
        TUIRoomDefine.Role.MANAGER -> ParticipantRole.ADMIN
        TUIRoomDefine.Role.GENERAL_USER -> ParticipantRole.GENERAL_USER
    },
    roomStatus = when (invitationStatus) {
        TUIConferenceInvitationManager.InvitationStatus.PENDING ->
            RoomParticipantStatus.IN_CALLING
        TUIConferenceInvitationManager.InvitationStatus.TIMEOUT ->
            RoomParticipantStatus.CALL_TIMEOUT
        TUIConferenceInvitationManager.InvitationStatus.REJECTED ->
            RoomParticipantStatus.CALL_REJECTED
        else -> RoomParticipantStatus.IN_ROOM
    },
    microphoneStatus = hasAudioStream.toDeviceStatus(),
    cameraStatus = hasVideoStream.toDeviceStatus(),
    screenShareStatus = hasScreenStream.toDeviceStatus(),
    isMessageDisabled = isMessageDisabled,
    metaData = roomCustomInfo.convertRoomCustomInfo()
)

internal fun TUIRoomDefine.UserInfo.toRoomUser(): RoomUser = RoomUser(userId, userName, avatarUrl)

/**
 * The sender fields are all read from fromUser, and content is passed through unchanged.
 */
internal fun TUIRoomDefine.Request.toDeviceRequestInfo(): DeviceRequestInfo = DeviceRequestInfo(
    timestamp = timestamp,
    senderUserID = this.fromUser.userId,
    senderUserName = this.fromUser.userName,
    senderNameCard = this.fromUser.nameCard,
    senderAvatarURL = this.fromUser.avatarUrl,
    device = when (this.requestAction) {
        TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_REMOTE_CAMERA,
        TUIRoomDefine.RequestAction.REQUEST_TO_CLOSE_REMOTE_CAMERA -> DeviceType.CAMERA
        TUIRoomDefine.RequestAction.REQUEST_TO_START_SCREEN_SHARE -> DeviceType.SCREEN_SHARE
        else -> DeviceType.MICROPHONE
    },
    content = content
)

/**
 * Turns a has-stream flag into a device status: true gives ON and false gives OFF.
 */
internal fun Boolean.toDeviceStatus() = if (this) DeviceStatus.ON else DeviceStatus.OFF

/**
 * Goes from the API device type back to the engine's enum. It has no else branch because it covers
 * every DeviceType.
 */
internal fun DeviceType.toMediaDevice(): TUIRoomDefine.MediaDevice = when (this) {
    DeviceType.MICROPHONE -> TUIRoomDefine.MediaDevice.MICROPHONE
    DeviceType.CAMERA -> TUIRoomDefine.MediaDevice.CAMERA
    DeviceType.SCREEN_SHARE -> TUIRoomDefine.MediaDevice.SCREEN_SHARING
}

/**
 * Only RUNNING keeps that state; every other conference status is reported as SCHEDULED.
 */
internal fun TUIConferenceListManager.ConferenceInfo.toRoomInfo(): RoomInfo {
    val roomStatus = when (status) {
        TUIConferenceListManager.ConferenceStatus.RUNNING -> RoomStatus.RUNNING
        else -> RoomStatus.SCHEDULED
    }
    // The base info carries no schedule data, so copy overlays the start time, end time and
    // reminder afterwards.
    val info = basicRoomInfo.toRoomInfo(roomStatus)
    return info.copy(
        scheduledStartTime = scheduleStartTime,
        scheduledEndTime = scheduleEndTime,
        startReminderInSeconds = reminderSecondsBeforeStart
    )
}

/**
 * The status is supplied by the caller because this engine type is mapped without one. The owner's
 * three fields are folded into a single RoomUser.
 */
internal fun TUIRoomDefine.RoomInfo.toRoomInfo(status: RoomStatus): RoomInfo = RoomInfo(
    roomID = roomId,
    roomName = name,
    roomOwner = RoomUser(ownerId, ownerName, ownerAvatarUrl),
    participantCount = memberCount,
    createTime = createTime,
    roomStatus = status,
    password = password,
    isAllMicrophoneDisabled = isMicrophoneDisableForAllUser,
    isAllCameraDisabled = isCameraDisableForAllUser,
    isAllScreenShareDisabled = isScreenShareDisableForAllUser,
    isAllMessageDisabled = isMessageDisableForAllUser
)

/**
 * The receiver string becomes the room ID.
 */
internal fun String.toConferenceInfo(options: ScheduleRoomOptions) =
    TUIConferenceListManager.ConferenceInfo().also {
        // Inside this nested also, it refers to the new RoomInfo, while this is still the String
        // receiver, which is why roomId = this sets the room ID.
        it.basicRoomInfo = TUIRoomDefine.RoomInfo().also {
            it.roomId = this
            it.name = options.roomName
            it.password = options.password
            it.isMicrophoneDisableForAllUser = options.isAllMicrophoneDisabled
            it.isCameraDisableForAllUser = options.isAllCameraDisabled
            it.isScreenShareDisableForAllUser = options.isAllScreenShareDisabled
            it.isMessageDisableForAllUser = options.isAllMessageDisabled
        }

        // After the inner block closes, it refers to the ConferenceInfo again, so the schedule
        // fields land on the outer object.
        it.scheduleStartTime = options.scheduleStartTime
        it.scheduleEndTime = options.scheduleEndTime
        it.reminderSecondsBeforeStart = options.reminderSecondsBeforeStart
        it.scheduleAttendees = options.scheduleAttendees
    }

/**
 * Statuses other than the three listed map to NONE. By contrast, toRoomParticipant maps such
 * statuses to IN_ROOM.
 */
internal fun TUIConferenceInvitationManager.Invitation.toRoomCall() = RoomCall(
    caller = this.inviter.toRoomUser(),
    callee = this.invitee.toRoomUser(),
    status = when (this.status) {
        TUIConferenceInvitationManager.InvitationStatus.PENDING -> RoomCallStatus.CALLING
        TUIConferenceInvitationManager.InvitationStatus.TIMEOUT -> RoomCallStatus.TIMEOUT
        TUIConferenceInvitationManager.InvitationStatus.REJECTED -> RoomCallStatus.REJECTED
        else -> RoomCallStatus.NONE
    }
)

// Decodes the byte values of the custom info as UTF-8 strings; a missing map yields an empty mutable map.
private fun HashMap<String, ByteArray>?.convertRoomCustomInfo(): Map<String, String> {
    return this?.mapValues { (_, byteArray) -> String(byteArray) } ?: mutableMapOf()
}
