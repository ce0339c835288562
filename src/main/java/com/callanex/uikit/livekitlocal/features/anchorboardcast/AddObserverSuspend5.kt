/*
 * Internal suspending entry point on AnchorView that only delegates to observeFlow5.
 */
package com.callanex.uikit.livekitlocal.features.anchorboardcast

internal suspend fun AnchorView.AddObserverSuspend5() {
    observeFlow5()
}
