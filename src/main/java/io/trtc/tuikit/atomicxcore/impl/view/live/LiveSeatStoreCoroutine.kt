/*
 * Delegates to refreshSeats for the given LiveSeatStore, as a suspend extension on
 * CoreStateProvider.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore

internal suspend fun CoreStateProvider.LiveSeatStoreCoroutine(store: LiveSeatStore) {
    refreshSeats(store)
}
