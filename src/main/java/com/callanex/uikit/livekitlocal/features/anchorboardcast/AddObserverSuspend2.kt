/*
 * Internal suspending entry point on AnchorView that only delegates to observeFlow2.
 */
package com.callanex.uikit.livekitlocal.features.anchorboardcast

internal suspend fun AnchorView.AddObserverSuspend2() {
    observeFlow2()
}
