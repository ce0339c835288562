/*
 * Maps SDK user, room, participant and device-request objects to labels: the name if non-empty,
 * else the ID.
 */
package app.live.displayname

import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import io.trtc.tuikit.atomicxcore.api.room.DeviceRequestInfo
import io.trtc.tuikit.atomicxcore.api.room.RoomInfo
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant
import io.trtc.tuikit.atomicxcore.api.room.RoomUser

/**
 * A null nickname counts as empty, so both fall back to userID.
 */
val UserProfile.userDisplayName: String
    get() = nickname.orEmpty().takeIf { it.isNotEmpty() } ?: userID

val RoomInfo.roomDisplayName: String
    get() = roomName.takeIf { it.isNotEmpty() } ?: roomID

/**
 * Has no ID fallback: an empty userName yields an empty string.
 */
val RoomParticipant.participantDisplayName: String
    get() = userName.takeIf { it.isNotEmpty() }.orEmpty()

val RoomUser.roomUserDisplayName: String
    get() = userName.takeIf { it.isNotEmpty() } ?: userID

val DeviceRequestInfo.requesterDisplayName: String
    get() = senderUserName.takeIf { it.isNotEmpty() } ?: senderUserID
