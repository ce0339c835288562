package io.trtc.tuikit.atomicxcore.api.room

import kotlinx.coroutines.flow.StateFlow

// MARK: - RoomState
/// Room domain reactive state
data class RoomState(
    val scheduledRoomList: StateFlow<List<RoomInfo>>,
    val scheduledRoomListCursor: StateFlow<String>,
    val currentRoom: StateFlow<RoomInfo>
)
