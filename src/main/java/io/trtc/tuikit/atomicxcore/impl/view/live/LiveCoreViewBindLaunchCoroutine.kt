/*
 * Starts camera-status and current-live collection for one view as two sibling coroutines in a
 * given scope.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LiveCoreViewBindLaunchCoroutine(
    private val view: LiveCoreView
) {
    /**
     * Both launches return at once, so invoke does not wait; cancelling the scope stops both
     * collectors.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch { LiveCoreViewBindCoroutine(view).invoke() }
        scope.launch { LiveCoreViewMirrorCoroutine(view).invoke() }
    }
}
