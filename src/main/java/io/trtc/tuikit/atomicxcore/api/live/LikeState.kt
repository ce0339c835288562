package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.StateFlow

/**
 * Like state data.
 *
 * Contains reactive state data: total like count.
 */
data class LikeState(
    /** Cumulative like count. */
    val totalLikeCount: StateFlow<Long>,
)
