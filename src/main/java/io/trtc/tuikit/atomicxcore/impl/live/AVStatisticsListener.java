/*
 * Turns each TRTC statistics callback into one list of AVStatistics, local entries first and
 * remote entries after, and publishes it to the seat store's avStatisticsFlow. Each callback
 * builds a fresh list and replaces the flow's value, so nothing carries over from one callback to
 * the next.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;

import io.trtc.tuikit.atomicxcore.api.live.AVStatistics;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Republishes each TRTC statistics callback as a single list of AVStatistics in the seat store's
 * avStatisticsFlow.
 */
public final class AVStatisticsListener extends TRTCCloudListener {
    /**
     * Store whose avStatisticsFlow receives the new list on every callback.
     */
    public final LiveSeatStoreImpl seatStore;

    public AVStatisticsListener(LiveSeatStoreImpl seatStore) {
        this.seatStore = seatStore;
    }

    @Override
    public void onStatistics(TRTCStatistics statistics) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statistics, "statistics");
        // A new list is built per callback, so a stream missing from one callback drops out of the
        // published value.
        List<AVStatistics> stats = new ArrayList<>();
        for (TRTCStatistics.TRTCLocalStatistics trtcLocalStatistics : statistics.localArray) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(trtcLocalStatistics);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trtcLocalStatistics, "localStatistics");
            // Local entries carry an empty user ID, while remote entries below carry the sender's
            // userId. A null entry in localArray fails the checks above before anything is
            // published.
            stats.add(new AVStatistics(
                    "",
                    trtcLocalStatistics.videoBitrate,
                    trtcLocalStatistics.width,
                    trtcLocalStatistics.height,
                    trtcLocalStatistics.frameRate,
                    trtcLocalStatistics.audioSampleRate,
                    trtcLocalStatistics.audioBitrate
            ));
        }
        for (TRTCStatistics.TRTCRemoteStatistics trtcRemoteStatistics : statistics.remoteArray) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(trtcRemoteStatistics);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trtcRemoteStatistics, "remoteStatistics");
            stats.add(new AVStatistics(
                    trtcRemoteStatistics.userId,
                    trtcRemoteStatistics.videoBitrate,
                    trtcRemoteStatistics.width,
                    trtcRemoteStatistics.height,
                    trtcRemoteStatistics.frameRate,
                    trtcRemoteStatistics.audioSampleRate,
                    trtcRemoteStatistics.audioBitrate
            ));
        }
        MutableStateFlow<List<AVStatistics>> flow = seatStore.avStatisticsFlow;
        // setValue replaces the whole list instead of merging. With one local and two remote
        // streams, the flow holds three entries, the local one first.
        flow.setValue(stats);
    }
}
