package com.callanex.uikit.livekitlocal.features.anchorboardcast

import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore

// Forwards applicant list updates of the live room's co-guest state.
internal suspend fun AnchorView.AddObserverSuspend7() {
    val info = liveInfo
    val coGuestStore = CoGuestStore.create(info.liveID)
    // Suspends until the flow ends, passing every applicant list to onApplicantsChanged.
    coGuestStore.coGuestState.applicants.collect(ApplicantListCollector(this))
}
