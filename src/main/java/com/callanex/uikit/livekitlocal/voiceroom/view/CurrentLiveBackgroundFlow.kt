/*
 * Maps a LiveInfo flow to its background URL strings, and each collect call subscribes to the
 * source again through CurrentLiveBackgroundMapper.
 */
package com.callanex.uikit.livekitlocal.voiceroom.view

import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CurrentLiveBackgroundFlow(
    private val source: Flow<LiveInfo>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(CurrentLiveBackgroundMapper(collector))
    }
}
