/*
 * Combines the mirror type and front camera flows and passes each combined result to
 * MirrorEnabledCollector, which writes it into the shared state.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import kotlinx.coroutines.flow.combine

/**
 * 合并 localMirrorType 与 isFrontCamera 并交给 MirrorEnabledCollector
 */
internal class CameraStateSyncCoroutine(
    private val viewModel: CoreStateProvider,
    private val deviceStore: DeviceStore
) {
    suspend fun run() {
        // Nothing is written until both flows have produced at least one value.
        combine(
            deviceStore.deviceState.localMirrorType,
            deviceStore.deviceState.isFrontCamera,
            MirrorEnabledCombiner()
        ).collect(MirrorEnabledCollector(viewModel))
    }
}
