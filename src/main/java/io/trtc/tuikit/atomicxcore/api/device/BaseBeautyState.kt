/*
 * Bundles the three beauty levels as read-only Float state flows.
 */
package io.trtc.tuikit.atomicxcore.api.device

import kotlinx.coroutines.flow.StateFlow

data class BaseBeautyState(
    val smoothLevel: StateFlow<Float>,
    val whitenessLevel: StateFlow<Float>,
    val ruddyLevel: StateFlow<Float>
)
