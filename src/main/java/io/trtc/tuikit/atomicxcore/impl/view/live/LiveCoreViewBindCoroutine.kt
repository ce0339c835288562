/*
 * Wraps camera-status collection for one view as a callable that suspends until that collection
 * returns.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView

internal class LiveCoreViewBindCoroutine(
    private val view: LiveCoreView
) {
    suspend operator fun invoke() { LiveCoreViewUtils.collectCameraStatus(view) }
}
