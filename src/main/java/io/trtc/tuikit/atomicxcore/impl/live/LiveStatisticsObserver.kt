/*
 * Applies live statistics pushed by the live list manager to the summary store of one live. Each
 * event copies the current LiveSummaryData, overwrites only the fields whose modify flag is
 * present, and writes the copy back in a single assignment.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryData

class LiveStatisticsObserver(
    private val store: LiveSummaryStoreImpl,
) : TUILiveListManager.Observer() {
    override fun onLiveStatisticsChanged(
        liveId: String?,
        statisticData: TUILiveListManager.LiveStatisticsData,
        modifyFlagList: MutableList<TUILiveListManager.LiveStatisticsModifyFlag>
    ) {
        // Events for any other live are dropped.
        if (liveId != store.liveId) return

        val data: LiveSummaryData = store.summaryData.value.copy()

        // Example: flags [TOTAL_LIKES_RECEIVED] change only totalLikesReceived; an empty list
        // writes back an unchanged copy.
        if (modifyFlagList.contains(TUILiveListManager.LiveStatisticsModifyFlag.TOTAL_VIEWERS))
            data.totalViewers = statisticData.totalViewers
        if (modifyFlagList.contains(TUILiveListManager.LiveStatisticsModifyFlag.TOTAL_GIFTS_SENT))
            data.totalGiftsSent = statisticData.totalGiftsSent
        if (modifyFlagList.contains(TUILiveListManager.LiveStatisticsModifyFlag.TOTAL_GIFT_COINS))
            data.totalGiftCoins = statisticData.totalGiftCoins
        if (modifyFlagList.contains(TUILiveListManager.LiveStatisticsModifyFlag.TOTAL_UNIQUE_GIFT_SENDERS))
            // Source and target names differ here and for the message count:
            // totalUniqueGiftSenders feeds totalGiftUniqueSenders.
            data.totalGiftUniqueSenders = statisticData.totalUniqueGiftSenders
        if (modifyFlagList.contains(TUILiveListManager.LiveStatisticsModifyFlag.TOTAL_LIKES_RECEIVED))
            data.totalLikesReceived = statisticData.totalLikesReceived
        if (modifyFlagList.contains(TUILiveListManager.LiveStatisticsModifyFlag.TOTAL_MESSAGE_COUNT))
            data.totalMessageSent = statisticData.totalMessageCount
        store.summaryData.value = data
    }
}
