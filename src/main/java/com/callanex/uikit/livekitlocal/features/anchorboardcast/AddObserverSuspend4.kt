/*
 * Internal suspending entry point on AnchorView that only delegates to observeFlow4.
 */
package com.callanex.uikit.livekitlocal.features.anchorboardcast

internal suspend fun AnchorView.AddObserverSuspend4() {
    observeFlow4()
}
