/*
 * Collects the live state's roomStatusFlow into RoomStatusCollector; a null manager, evdaTra, live
 * state or flow ends run without collecting.
 */
package com.callanex.uikit.livekitlocal.voiceroom.view

class RoomStatusCollectJob(
    private val view: VoiceRoomRootView
) {

    suspend fun run() {
        val manager = view.voiceRoomManager ?: return
        val evdaTra = manager.evdaTra ?: return
        val liveState = evdaTra.liveState ?: return

        liveState.roomStatusFlow?.collect(RoomStatusCollector(view))
    }
}
