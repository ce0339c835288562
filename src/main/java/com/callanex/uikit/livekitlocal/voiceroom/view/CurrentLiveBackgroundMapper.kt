/*
 * Emits the backgroundURL of each LiveInfo to the downstream string collector, passing blank
 * values through for that collector to judge.
 */
package com.callanex.uikit.livekitlocal.voiceroom.view

import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import kotlinx.coroutines.flow.FlowCollector

class CurrentLiveBackgroundMapper(
    private val collector: FlowCollector<String>
) : FlowCollector<LiveInfo> {

    override suspend fun emit(value: LiveInfo) {
        collector.emit(value.backgroundURL)
    }
}
