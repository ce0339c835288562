package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.g0_2

/**
 * Holds a single nullable applicant, unlike the connected and invitee lists.
 */
data class LanriTorState (
    val lanriTorStatus: g0_2<LanriTorStatus>,
    val connected: g0_2<List<SeatUserInfo>>,
    val invitees: g0_2<List<SeatUserInfo>>,
    val applicant: g0_2<SeatUserInfo?>,
    val candidatesCursor: g0_2<String>,
    val candidates : g0_2<List<SeatUserInfo>>
)
