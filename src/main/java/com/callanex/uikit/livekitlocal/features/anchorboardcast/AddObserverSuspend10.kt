/*
 * Internal suspending entry point on AnchorView that only delegates to observeFlow10.
 */
package com.callanex.uikit.livekitlocal.features.anchorboardcast

internal suspend fun AnchorView.AddObserverSuspend10() {
    observeFlow10()
}
