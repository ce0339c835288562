package io.trtc.tuikit.atomicxcore.api.live

import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus

/**
 * Seat user info.
 */
data class SeatUserInfo(
    val userID: String = "",
    val userName: String = "",
    val avatarURL: String = "",
    val role: Role = Role.GENERAL_USER,
    val liveID: String = "",
    val microphoneStatus: DeviceStatus = DeviceStatus.OFF,
    // Whether opening the microphone is allowed for this seat. Default value is true.
    val allowOpenMicrophone: Boolean = true,
    val cameraStatus: DeviceStatus = DeviceStatus.OFF,
    // Whether opening the camera is allowed for this seat. Default value is true.
    val allowOpenCamera: Boolean = true,
    // User suspend status on seat.
    val userSuspendStatus: SuspendStatus = SuspendStatus.NONE
)
