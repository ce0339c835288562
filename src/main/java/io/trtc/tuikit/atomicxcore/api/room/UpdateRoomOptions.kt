/*
 * Holds a room's name and password, both empty by default, with flag values.
 */
package io.trtc.tuikit.atomicxcore.api.room

data class UpdateRoomOptions(
    var roomName: String = "",
    var password: String = ""
) {
    enum class ModifyFlag(val value: Int) {
        ROOM_NAME(8),
        PASSWORD(8192)
    }
}
