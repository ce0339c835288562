/*
 * Bridges a flow of applicant lists to AnchorView, handing each emitted list, empty ones included,
 * unchanged to onApplicantsChanged.
 */
package com.callanex.uikit.livekitlocal.features.anchorboardcast

import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import kotlinx.coroutines.flow.FlowCollector

internal class ApplicantListCollector(
    private val owner: AnchorView,
) : FlowCollector<List<LiveUserInfo>> {
    override suspend fun emit(value: List<LiveUserInfo>) {
        owner.onApplicantsChanged(value)
    }
}
