/*
 * Forwards only the backgroundURL field of each incoming LiveInfo to the wrapped string collector,
 * without filtering blanks.
 */
package com.callanex.uikit.livekitlocal.voiceroom.view

import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import kotlinx.coroutines.flow.FlowCollector

class BackgroundUrlMapper(
    private val collector: FlowCollector<String>
) : FlowCollector<LiveInfo> {

    override suspend fun emit(value: LiveInfo) {
        collector.emit(value.backgroundURL)
    }
}
