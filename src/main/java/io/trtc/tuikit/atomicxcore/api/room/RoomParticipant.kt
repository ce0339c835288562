/*
 * Models one room participant as a mutable data class combining profile text, role, room status,
 * three device states, a messaging flag and string metadata.
 */
package io.trtc.tuikit.atomicxcore.api.room

import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus

/**
 * All properties have defaults, giving a general user in SCHEDULED status with every device OFF
 * and messaging allowed.
 */
data class RoomParticipant(
    // Basic user information
    var userID: String = "",
    var userName: String = "",
    var avatarURL: String = "",
    var nameCard: String = "",

    // User role
    var role: ParticipantRole = ParticipantRole.GENERAL_USER,

    // Room participant status
    var roomStatus: RoomParticipantStatus = RoomParticipantStatus.SCHEDULED,

    // Device statuses
    var microphoneStatus: DeviceStatus = DeviceStatus.OFF,
    var cameraStatus: DeviceStatus = DeviceStatus.OFF,
    var screenShareStatus: DeviceStatus = DeviceStatus.OFF,

    // Message permission
    var isMessageDisabled: Boolean = false,

    var metaData: Map<String, String> = mutableMapOf(),
)
