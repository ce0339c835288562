/*
 * Receives the statistics of a live session and publishes them as LiveSummaryData on the summary
 * store. It then restarts the store's coroutine that runs DurationTickLoop. Errors are only
 * logged: summaryData keeps its last value and no coroutine is started.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;

import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryData;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

public final class LiveStatisticsCallback implements TUILiveListManager.LiveStatisticsCallback {
    public final LiveSummaryStoreImpl store;

    public LiveStatisticsCallback(LiveSummaryStoreImpl liveSummaryStoreImpl) {
        this.store = liveSummaryStoreImpl;
    }

    @Override // com.tencent.cloud.tuikit.engine.extension.TUILiveListManager.LiveStatisticsCallback
    public void onError(TUICommonDefine.Error error, String message) {
        this.store.logger.log(2, "Response: getLiveStatistics failed error=" + error + ", message=" + message);
    }

    @Override // com.tencent.cloud.tuikit.engine.extension.TUILiveListManager.LiveStatisticsCallback
    public void onSuccess(TUILiveListManager.LiveStatisticsData liveStatisticsData) {
        Intrinsics.checkNotNullParameter(liveStatisticsData, "statisticData");
        TranscriberLog.log(this.store.logger, "Response: getLiveStatistics success", "message", 0, "Response: getLiveStatistics success");
        // The statistics fields are passed by position, so their order must match the
        // LiveSummaryData constructor.
        this.store.summaryData.setValue(new LiveSummaryData(liveStatisticsData.liveDuration, liveStatisticsData.totalViewers, liveStatisticsData.totalGiftsSent, liveStatisticsData.totalUniqueGiftSenders, liveStatisticsData.totalGiftCoins, liveStatisticsData.totalLikesReceived, liveStatisticsData.totalMessageCount));
        LiveSummaryStoreImpl liveSummaryStoreImpl = this.store;
        Job job = liveSummaryStoreImpl.collectJob;
        if (job != null) {
            // Any earlier job is cancelled before the new launch, so each success replaces the
            // running loop rather than adding another one.
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        liveSummaryStoreImpl.collectJob = null;
        // The new job runs in the store's coroutineScope with the default start mode. It is kept
        // in collectJob so that the next success can cancel it.
        liveSummaryStoreImpl.collectJob = BuildersKt.launch(liveSummaryStoreImpl.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new DurationTickLoop(liveSummaryStoreImpl).run(continuation));
    }
}
