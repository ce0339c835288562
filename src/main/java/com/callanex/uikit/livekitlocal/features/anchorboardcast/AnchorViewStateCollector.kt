/*
 * Bridges a CoGuestStateValue flow to AnchorView, passing each emitted value unchanged to the
 * owner's onStateChanged.
 */
package com.callanex.uikit.livekitlocal.features.anchorboardcast

import kotlinx.coroutines.flow.FlowCollector
import livestate.CoGuestStateValue

internal class AnchorViewStateCollector(
    private val owner: AnchorView,
) : FlowCollector<CoGuestStateValue> {
    override suspend fun emit(value: CoGuestStateValue) {
        owner.onStateChanged(value)
    }
}
