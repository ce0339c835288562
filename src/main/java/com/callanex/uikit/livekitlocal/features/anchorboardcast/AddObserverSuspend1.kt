/*
 * Internal suspending entry point on AnchorView that only delegates to observeFlow1.
 */
package com.callanex.uikit.livekitlocal.features.anchorboardcast

internal suspend fun AnchorView.AddObserverSuspend1() {
    observeFlow1()
}
