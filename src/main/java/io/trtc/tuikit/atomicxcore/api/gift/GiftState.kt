/*
 * Holds a StateFlow so collectors see the current usable gift categories and each later
 * replacement list.
 */
package io.trtc.tuikit.atomicxcore.api.gift

import kotlinx.coroutines.flow.StateFlow

data class GiftState(
    val usableGifts: StateFlow<List<GiftCategory>>
)
