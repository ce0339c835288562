/*
 * Forwards every RoomInfo emitted by a flow to the root view's applyRoomInfo, unfiltered and in
 * arrival order.
 */
package com.callanex.uikit.livekitlocal.voiceroom.view

import room.RoomInfo
import kotlinx.coroutines.flow.FlowCollector

class LiveRoomStateCollector(
    private val view: VoiceRoomRootView
) : FlowCollector<RoomInfo> {

    override suspend fun emit(value: RoomInfo) {
        emitRoomInfo(value)
    }

    suspend fun emitRoomInfo(value: RoomInfo) {
        view.applyRoomInfo(value)
    }
}
