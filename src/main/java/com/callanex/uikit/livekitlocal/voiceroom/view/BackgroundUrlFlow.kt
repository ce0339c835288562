/*
 * Turns a flow of LiveInfo into a flow of background URL strings by wrapping each downstream
 * collector in BackgroundUrlMapper.
 */
package com.callanex.uikit.livekitlocal.voiceroom.view

import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BackgroundUrlFlow(
    private val source: Flow<LiveInfo>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(BackgroundUrlMapper(collector))
    }
}
