/*
 * Hands every RoomStatus from a flow to the root view's applyRoomStatus, with no filtering or
 * deduplication.
 */
package com.callanex.uikit.livekitlocal.voiceroom.view

import room.RoomStatus
import kotlinx.coroutines.flow.FlowCollector

class RoomStatusCollector(
    private val view: VoiceRoomRootView
) : FlowCollector<RoomStatus> {

    override suspend fun emit(value: RoomStatus) {
        emitRoomStatus(value)
    }

    suspend fun emitRoomStatus(value: RoomStatus) {
        view.applyRoomStatus(value)
    }
}
