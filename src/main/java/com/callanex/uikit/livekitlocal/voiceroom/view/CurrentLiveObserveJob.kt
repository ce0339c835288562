/*
 * Follows the current live in the view's liveListStore and pushes each changed background URL to
 * the view through CurrentLiveTextCollector.
 */
package com.callanex.uikit.livekitlocal.voiceroom.view

import kotlinx.coroutines.flow.distinctUntilChanged

class CurrentLiveObserveJob(
    private val view: VoiceRoomRootView
) {

    suspend fun run() {
        view.liveListStore
            .liveState
            .currentLive
            .let(::CurrentLiveBackgroundFlow)
            .distinctUntilChanged()
            .collect(CurrentLiveTextCollector(view))
    }
}
