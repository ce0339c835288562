/*
 * Runs the view model's live list sync against the store, suspending as long as it does.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.live.LiveListStore

internal class LiveListStoreCoroutine(
    private val viewModel: CoreStateProvider,
    private val liveListStore: LiveListStore
) {
    suspend fun run() {
        viewModel.syncLiveList(liveListStore)
    }
}
