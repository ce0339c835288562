/*
 * Sends a live room's summary data to a hybrid layer as Gson JSON under the key name
 * "summaryData". startObserving collects the store's summaryData on the main dispatcher and sends
 * each value, while dispatchCurrentState sends the present value on request with the same key and
 * payload shape.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 直播摘要信息状态分发器
 *
 * 负责监听 LiveSummaryStore 的状态变化并分发事件
 */
class LiveSummaryDispatcher(
    private val liveID: String,
    eventEmitter: (String, String) -> Unit
) : Dispatcher(eventEmitter) {

    private val baseKey = HybridListenerKey(type = "state", store = "LiveSummaryStore", name = "", liveID, null)

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = LiveSummaryStore.create(liveID).liveSummaryState
        // Only "summaryData" produces an event; any other name is ignored.
        when (key.name) {
            "summaryData" -> {
                dispatchEvent(key, mapOf("summaryData" to sharedGson.toJson(state.summaryData.value)))
            }
        }
    }

    override fun startObserving() {
        // 观察 summaryData（直播摘要数据）
        getObserverScope().launch(Dispatchers.Main) {
            LiveSummaryStore.create(liveID).liveSummaryState.summaryData.collect { summaryData ->
                val key = baseKey.copy(name = "summaryData")
                dispatchEvent(key, mapOf("summaryData" to sharedGson.toJson(summaryData)))
            }
        }
    }

    override fun stopObserving() {
        // Only the key set is cleared, since this class registers no listener with the store.
        getKeys().clear()
    }
}
