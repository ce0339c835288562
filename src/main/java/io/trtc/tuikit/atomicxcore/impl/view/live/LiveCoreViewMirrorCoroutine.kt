/*
 * Wraps current-live collection for one view as a callable that suspends until the collection
 * returns.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView

internal class LiveCoreViewMirrorCoroutine(private val view: LiveCoreView) {
    suspend operator fun invoke() { LiveCoreViewUtils.collectCurrentLive(view) }
}
