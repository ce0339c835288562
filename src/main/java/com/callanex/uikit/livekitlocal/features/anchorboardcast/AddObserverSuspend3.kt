/*
 * Internal suspending entry point on AnchorView that only delegates to observeFlow3.
 */
package com.callanex.uikit.livekitlocal.features.anchorboardcast

internal suspend fun AnchorView.AddObserverSuspend3() {
    observeFlow3()
}
