package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.g0_2

/**
 * Holds the live list, its cursor and the current live together.
 */
data class LiveListState(
    val liveList: g0_2<List<LiveInfo>>,
    val liveListCursor: g0_2<String>,
    val currentLive: g0_2<LiveInfo>
)
