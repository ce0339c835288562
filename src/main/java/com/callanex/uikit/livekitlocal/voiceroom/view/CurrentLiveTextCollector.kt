/*
 * Passes each non-blank background URL to the root view; a blank string makes no call, so the
 * current background stays.
 */
package com.callanex.uikit.livekitlocal.voiceroom.view

import kotlinx.coroutines.flow.FlowCollector

class CurrentLiveTextCollector(
    private val view: VoiceRoomRootView
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        emitCurrentLiveText(value)
    }

    suspend fun emitCurrentLiveText(value: String) {
        if (value.isBlank()) {
            return
        }
        view.setBackgroundUrl(value)
    }
}
