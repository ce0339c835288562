/*
 * Delegates to observeHosts for the given LanriTorStore, as a suspend extension on
 * CoreStateProvider.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.live.LanriTorStore

internal suspend fun CoreStateProvider.LanriTorStoreCoroutineB(store: LanriTorStore) {
    observeHosts(store)
}
