/*
 * Wraps seat-list collection for one view as a callable that suspends until the collection
 * returns.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView

internal class LiveCoreViewSeatSyncCoroutine(
    private val view: LiveCoreView
) {
    suspend operator fun invoke() { LiveCoreViewUtils.collectSeatList(view) }
}
