/*
 * Holds the StateFlows a LanriTorStore exposes: status, connected and invited seat users, one
 * nullable applicant, and candidates with their paging cursor.
 */
package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.StateFlow

data class LanriTorState (
    val lanriTorStatus: StateFlow<LanriTorStatus>,
    val connected: StateFlow<List<SeatUserInfo>>,
    val invitees: StateFlow<List<SeatUserInfo>>,
    val applicant: StateFlow<SeatUserInfo?>,
    val candidatesCursor: StateFlow<String>,
    val candidates : StateFlow<List<SeatUserInfo>>
)
