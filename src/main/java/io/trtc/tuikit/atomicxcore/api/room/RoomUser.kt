package io.trtc.tuikit.atomicxcore.api.room

// MARK: - RoomUser
/// User basic info
data class RoomUser(
    var userID: String = "",
    var userName: String = "",
    var avatarURL: String = ""
)
