/*
 * Internal suspending entry point on AnchorView that only delegates to observeFlow12.
 */
package com.callanex.uikit.livekitlocal.features.anchorboardcast

internal suspend fun AnchorView.AddObserverSuspend12() {
    observeFlow12()
}
