package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.StateFlow

/**
 * The summary is exposed as StateFlow rather than as a plain LiveSummaryData value.
 */
data class LiveSummaryState(
    val summaryData: StateFlow<LiveSummaryData>
)
