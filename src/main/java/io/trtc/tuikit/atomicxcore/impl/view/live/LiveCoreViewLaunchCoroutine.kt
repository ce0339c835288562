/*
 * Launches seat-list synchronization for one view in a scope supplied by the caller.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LiveCoreViewLaunchCoroutine(
    private val view: LiveCoreView
) {
    /**
     * Returns right after launching; the job lives only as long as the scope.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch { LiveCoreViewSeatSyncCoroutine(view).invoke() }
    }
}
