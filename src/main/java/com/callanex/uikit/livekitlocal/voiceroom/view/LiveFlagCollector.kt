/*
 * Turns each optional string into the root view's live flag.
 */
package com.callanex.uikit.livekitlocal.voiceroom.view

import kotlinx.coroutines.flow.FlowCollector

class LiveFlagCollector(
    private val view: VoiceRoomRootView
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        emitLiveFlag(value)
    }

    suspend fun emitLiveFlag(value: String?) {
        // Null leaves the flag unchanged; "  " sets false, and any non-blank text sets true.
        val nonNullValue = value ?: return
        view.setLiveFlag(!nonNullValue.isBlank())
    }
}
