/*
 * Room creation settings: a name, a password and four flags that disable features for everyone,
 * all false by default.
 */
package io.trtc.tuikit.atomicxcore.api.room

data class CreateRoomOptions(
    var roomName: String = "",
    var password: String = "",
    var isAllMicrophoneDisabled: Boolean = false,
    var isAllCameraDisabled: Boolean = false,
    var isAllScreenShareDisabled: Boolean = false,
    var isAllMessageDisabled: Boolean = false
)
