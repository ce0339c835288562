/*
 * Runs the view model's speaker sync against the device store, suspending as long as it does.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.device.DeviceStore

internal class SpeakerSyncCoroutine(
    private val viewModel: CoreStateProvider,
    private val deviceStore: DeviceStore
) {
    suspend fun run() {
        viewModel.syncSpeaker(deviceStore)
    }
}
