package com.callanex.uikit.livekitlocal.features.anchorboardcast

// Collects the store's state flow; does nothing when the store or its flow is absent.
internal suspend fun AnchorView.AddObserverSuspend11() {
    val store = liveInfoStore ?: return
    val flow = store.stateFlow() ?: return
    // Suspends until the flow completes, passing each state to onStateChanged in order.
    flow.collect(AnchorViewStateCollector(this))
}
