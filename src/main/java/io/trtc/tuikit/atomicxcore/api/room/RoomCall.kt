/*
 * Mutable record of one call between two RoomUsers, with status defaulting to NONE.
 */
package io.trtc.tuikit.atomicxcore.api.room

data class RoomCall(
    var caller: RoomUser = RoomUser(),
    var callee: RoomUser = RoomUser(),
    var status: RoomCallStatus = RoomCallStatus.NONE)
