/*
 * Identifies a user in a live session, with empty-string defaults.
 */
package io.trtc.tuikit.atomicxcore.api.live

data class LiveUserInfo(
    var userID: String = "",
    var userName: String = "",
    var avatarURL: String = ""
)
