/*
 * Internal suspending entry point on AnchorView that only delegates to observeFlow13.
 */
package com.callanex.uikit.livekitlocal.features.anchorboardcast

internal suspend fun AnchorView.AddObserverSuspend13() {
    observeFlow13()
}
