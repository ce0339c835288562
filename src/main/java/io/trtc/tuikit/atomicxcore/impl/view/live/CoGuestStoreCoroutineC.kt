/*
 * Delegates to watchGuests for the given CoGuestStore, as a suspend extension on
 * CoreStateProvider.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore

internal suspend fun CoreStateProvider.CoGuestStoreCoroutineC(store: CoGuestStore) {
    watchGuests(store)
}
