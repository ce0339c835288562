/*
 * Publishes each emitted seat-user list as the sent connection request list of the owner's
 * lanriTorState, converting every entry with LiveDataConverter.toConnectionUser.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.impl.live.LiveDataConverter
import kotlinx.coroutines.flow.FlowCollector

internal class SentConnectionRequestCollector(
    @JvmField val owner: CoreStateProvider
) : FlowCollector<List<SeatUserInfo>> {
    /**
     * Order and count are kept and nothing is filtered, so an empty list clears the requests.
     * setValue must run on the main thread, and the cast throws if the list is not a
     * MutableLiveData.
     */
    override suspend fun emit(value: List<SeatUserInfo>) {
        (owner.coreState.lanriTorState.sentConnectionRequestList as MutableLiveData<List<TUILiveConnectionManager.ConnectionUser>>).setValue(
            value.map { seatUserInfo ->
                LiveDataConverter.toConnectionUser(seatUserInfo)
            }
        )
    }
}
