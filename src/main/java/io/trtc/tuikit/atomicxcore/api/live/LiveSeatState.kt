/*
 * Groups read-only StateFlows for a room's seat list, canvas, speaking users and audio-video
 * statistics.
 */
package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.StateFlow

data class LiveSeatState(
    val seatList: StateFlow<List<SeatInfo>>,

    val canvas: StateFlow<LiveCanvas>,

    val speakingUsers: StateFlow<Map<String, Int>>,

    val avStatistics: StateFlow<List<AVStatistics>>
)
