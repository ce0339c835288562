/*
 * Copies microphone device status into the shared media state as a boolean flag.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import kotlinx.coroutines.flow.FlowCollector

internal class MicrophoneStatusCollector(
    private val viewModel: CoreStateProvider
) : FlowCollector<DeviceStatus> {
    /**
     * Only ON maps to true, any other status gives false; assigning value directly means
     * collection must run on the main thread.
     */
    override suspend fun emit(value: DeviceStatus) {
        (viewModel.state.mediaState.isMicrophoneOpened as MutableLiveData<Boolean>).value = value == DeviceStatus.ON
    }
}
