/*
 * Collects the current live's background URLs, skipping consecutive duplicates, and hands each one
 * to BackgroundUrlCollector for the root view.
 */
package com.callanex.uikit.livekitlocal.voiceroom.view

import kotlinx.coroutines.flow.distinctUntilChanged

class BackgroundUrlObserveJob(
    private val view: VoiceRoomRootView
) {

    suspend fun run() {
        // If the manager, evdaTra, live state or flow is null, run returns without collecting.
        val manager = view.voiceRoomManager ?: return
        val evdaTra = manager.evdaTra ?: return
        val liveState = evdaTra.liveState ?: return

        liveState.currentLiveFlow
            ?.let(::BackgroundUrlFlow)
            ?.distinctUntilChanged()
            ?.collect(BackgroundUrlCollector(view))
    }
}
