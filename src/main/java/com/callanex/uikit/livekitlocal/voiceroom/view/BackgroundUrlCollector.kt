/*
 * Receives background URL strings from a flow and passes each non-blank one to the root view's
 * setBackgroundUrl.
 */
package com.callanex.uikit.livekitlocal.voiceroom.view

import kotlinx.coroutines.flow.FlowCollector

class BackgroundUrlCollector(
    private val view: VoiceRoomRootView
) : FlowCollector<String> {

    /**
     * Delegates so that direct calls get the same blank check.
     */
    override suspend fun emit(value: String) {
        emitBackgroundUrl(value)
    }

    suspend fun emitBackgroundUrl(value: String) {
        // Blank URLs leave the current background untouched
        if (value.isBlank()) {
            return
        }
        view.setBackgroundUrl(value)
    }
}
