/*
 * Publishes each emitted seat-user list as the connected-user list of the owner's lanriTorState,
 * converting every entry with LiveDataConverter.toConnectionUser.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.impl.live.LiveDataConverter
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectedUserListCollector(
    @JvmField val owner: CoreStateProvider
) : FlowCollector<List<SeatUserInfo>> {
    /**
     * Nothing is filtered here, so order and count are kept and an empty list clears the value.
     * setValue must run on the main thread.
     */
    override suspend fun emit(value: List<SeatUserInfo>) {
        (owner.coreState.lanriTorState.connectedUserList as MutableLiveData<List<TUILiveConnectionManager.ConnectionUser>>).setValue(
            value.map { seatUserInfo ->
                LiveDataConverter.toConnectionUser(seatUserInfo)
            }
        )
    }
}
