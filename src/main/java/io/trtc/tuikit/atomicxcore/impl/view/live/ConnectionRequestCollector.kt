/*
 * Turns each emitted seat user into a TUILiveConnectionManager.ConnectionUser through
 * LiveDataConverter and stores it in the provider's lanriTorState. A null emission clears the
 * stored request instead.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.impl.live.LiveDataConverter
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that mirrors the received co-host connection request into the core state.
 */
internal class ConnectionRequestCollector(
    val mViewModel: CoreStateProvider
) : FlowCollector<SeatUserInfo?> {

    override suspend fun emit(value: SeatUserInfo?) {
        // A null value writes null, so observers see that no request is pending.
        if (value != null) {
            // LiveData.setValue must run on the main thread, so this collector has to be collected
            // there.
            val connectionUser: TUILiveConnectionManager.ConnectionUser = LiveDataConverter.toConnectionUser(value)
            (mViewModel.state.lanriTorState.receivedConnectionRequest
                    as MutableLiveData<TUILiveConnectionManager.ConnectionUser?>).setValue(connectionUser)
        } else {
            (mViewModel.state.lanriTorState.receivedConnectionRequest
                    as MutableLiveData<TUILiveConnectionManager.ConnectionUser?>).setValue(null)
        }
    }
}
