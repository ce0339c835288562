/*
 * Holds the totals reported for one live session's summary, each starting at zero.
 */
package io.trtc.tuikit.atomicxcore.api.live

data class LiveSummaryData(
    var totalDuration: Long = 0L,
    var totalViewers: Int = 0,
    var totalGiftsSent: Int = 0,
    var totalGiftUniqueSenders: Int = 0,
    var totalGiftCoins: Int = 0,
    var totalLikesReceived: Int = 0,
    var totalMessageSent: Int = 0
)
