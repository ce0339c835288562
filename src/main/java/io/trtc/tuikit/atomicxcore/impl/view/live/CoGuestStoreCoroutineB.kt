/*
 * Delegates to observeGuests for the given CoGuestStore, as a suspend extension on
 * CoreStateProvider.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore

internal suspend fun CoreStateProvider.CoGuestStoreCoroutineB(store: CoGuestStore) {
    observeGuests(store)
}
