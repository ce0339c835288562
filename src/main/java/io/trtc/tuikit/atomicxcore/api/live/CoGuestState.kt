package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.g0_2

/**
 * Connected guests carry seat details, while invitees, applicants and candidates carry only user
 * details.
 */
data class CoGuestState (
    val connected: g0_2<List<SeatUserInfo>>,
    val invitees: g0_2<List<LiveUserInfo>>,
    val applicants: g0_2<List<LiveUserInfo>>,
    val candidates: g0_2<List<LiveUserInfo>>
)
