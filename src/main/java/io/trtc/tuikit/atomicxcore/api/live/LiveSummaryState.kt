package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.g0_2

/**
 * The summary is exposed as g0_2 rather than as a plain LiveSummaryData value.
 */
data class LiveSummaryState(
    val summaryData: g0_2<LiveSummaryData>
)
