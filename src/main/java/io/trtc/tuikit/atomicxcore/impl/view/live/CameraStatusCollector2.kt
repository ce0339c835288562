/*
 * Mirrors each device status emitted by a flow into the shared camera-opened LiveData of a
 * CoreStateProvider.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import kotlinx.coroutines.flow.FlowCollector

internal class CameraStatusCollector2(val viewModel: CoreStateProvider) : FlowCollector<DeviceStatus> {
    override suspend fun emit(value: DeviceStatus) {
        // Only DeviceStatus.ON writes true. Every other status writes false.
        val status: DeviceStatus = value
        (viewModel.state.mediaState.isCameraOpened as MutableLiveData<Boolean>).setValue(status == DeviceStatus.ON)
    }
}
