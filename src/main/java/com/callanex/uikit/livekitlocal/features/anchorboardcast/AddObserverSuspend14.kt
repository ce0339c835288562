/*
 * Internal suspending entry point on AnchorView that only delegates to observeFlow14.
 */
package com.callanex.uikit.livekitlocal.features.anchorboardcast

internal suspend fun AnchorView.AddObserverSuspend14() {
    observeFlow14()
}
