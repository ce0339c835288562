/*
 * Each run adds 1000 to totalDuration in summaryData by writing back a copy; the limit check comes
 * before the addition, so the sum never overflows.
 */
package io.trtc.tuikit.atomicxcore.impl.live

class DurationIncrementAction(private val store: LiveSummaryStoreImpl) {
    fun run() {
        val value = store.summaryData.value
        // Adds one second, saturating at Long.MAX_VALUE
        val liveDuration =
            if (value.totalDuration <= Long.MAX_VALUE - 1000L) {
                value.totalDuration + 1000L
            } else {
                Long.MAX_VALUE
            }
        store.summaryData.value = value.copy(totalDuration = liveDuration)
    }
}
