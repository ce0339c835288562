/*
 * Holds one live's summary statistics as a flow exposed through liveSummaryState. On start it
 * registers the statistics observer with the live list manager. Each live info change asks the
 * manager for statistics for liveId, with a callback that holds this store. On end it unregisters
 * the observer and cancels collectJob and coroutineScope, which are internal so that code in the
 * package can launch work tied to this store.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryData
import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryState
import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryStore
import io.trtc.tuikit.atomicxcore.api.view.LogFactory
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow

class LiveSummaryStoreImpl(val liveId: String) : LiveSummaryStore(), LiveStateListener {
    companion object {
        const val DEFAULT_VALUE = 0
    }
    @JvmField internal val summaryData = MutableStateFlow(
        LiveSummaryData()
    )
    /**
     * Wraps the same summaryData flow, so writes to summaryData appear in this state.
     */
    override val liveSummaryState = LiveSummaryState(summaryData)

    @JvmField val logger: TuikitLogger =
        LogFactory.createLogger("LiveSummaryStoreImpl", "file", "AtomicXCore-Live", "LiveSummaryStoreImpl")

    @JvmField internal var collectJob: Job? = null
    private val liveListManager = TUIRoomEngine.sharedInstance().getExtension(
        TUICommonDefine.ExtensionType.LIVE_LIST_MANAGER
    ) as TUILiveListManager

    private val summaryObserver = LiveStatisticsObserver(this)
    /**
     * A cancelled scope cannot be restarted, so after onLiveEnded any coroutine launched in it is
     * cancelled at once.
     */
    @JvmField internal val coroutineScope = CoroutineScope(kotlinx.coroutines.Dispatchers.IO)

    override fun onLiveInfoChanged(liveInfo: LiveInfo) {
        logger.log(0, "API: afterEnterRoom called with liveInfo=$liveInfo")
        val callback = LiveStatisticsCallback(this)
        // Statistics are requested again on every info change, not only on the first one.
        liveListManager.getLiveStatistics(liveId, callback)
    }

    override fun onLiveStarted(liveID: String) {
        logger.log(0, "API: beforeEnterRoom called with liveID=$liveID")
        liveListManager.addObserver(summaryObserver)
    }

    /**
     * collectJob is nulled after cancel so a later end is a no-op. The scope is cancelled too, so a
     * statistics answer that arrives after the end starts no new duration loop.
     */
    override fun onLiveEnded(liveID: String) {
        logger.log(0, "API: leaveRoom called with liveID=$liveID")
        // Removes the same observer instance that onLiveStarted added.
        liveListManager.removeObserver(summaryObserver)
        collectJob?.cancel()
        collectJob = null
        coroutineScope.cancel()
    }
}
