/*
 * Groups four read-only StateFlow lists for co-guest seating: connected seat users, plus invited,
 * applying and candidate live users.
 */
package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.StateFlow

data class CoGuestState (
    val connected: StateFlow<List<SeatUserInfo>>,
    val invitees: StateFlow<List<LiveUserInfo>>,
    val applicants: StateFlow<List<LiveUserInfo>>,
    val candidates: StateFlow<List<LiveUserInfo>>
)
