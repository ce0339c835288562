/*
 * Internal suspending entry point on AnchorView that only delegates to observeFlow6.
 */
package com.callanex.uikit.livekitlocal.features.anchorboardcast

internal suspend fun AnchorView.AddObserverSuspend6() {
    observeFlow6()
}
