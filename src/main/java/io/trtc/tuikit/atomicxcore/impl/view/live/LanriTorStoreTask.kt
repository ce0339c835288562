package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.live.LanriTorStore

/**
 * Binds one provider to one LanriTorStore so calling task() suspends through syncLanriTor.
 */
class LanriTorStoreTask(
    private val owner: CoreStateProvider,
    private val store: LanriTorStore,
) {

    suspend operator fun invoke() {
        CoreStateProvider.syncLanriTor(owner, store)
    }
}
