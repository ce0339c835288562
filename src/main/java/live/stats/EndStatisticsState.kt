/*
 * Holds end-of-live statistics as nine independent MutableStateFlow values, so each field can be
 * observed or updated on its own; strings start empty and counters at zero.
 */
package live.stats

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Observable state for end-of-live statistics.
 */
class EndStatisticsState {
    val roomId = MutableStateFlow("")
    val ownerName = MutableStateFlow("")
    val ownerAvatarUrl = MutableStateFlow("")
    val liveDurationMs = MutableStateFlow(0L)
    val maxViewersCount = MutableStateFlow(0L)
    val messageCount = MutableStateFlow(0L)
    val likeCount = MutableStateFlow(0L)
    val giftIncome = MutableStateFlow(0L)
    val giftSenderCount = MutableStateFlow(0L)

    override fun toString(): String {
        // Reads each flow's current value separately, so concurrent updates can yield a mixed
        // snapshot.
        return "EndStatisticsState{roomId=${roomId.value}, ownerName=${ownerName.value}, ownerAvatarUrl=${ownerAvatarUrl.value}, liveDurationMS=${liveDurationMs.value}, maxViewersCount=${maxViewersCount.value}, messageCount=${messageCount.value}, likeCount=${likeCount.value}, giftIncome=${giftIncome.value}, giftSenderCount=${giftSenderCount.value}}"
    }
}
