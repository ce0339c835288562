package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.StateFlow

/**
 * Battle data, each field held in a StateFlow; currentBattleInfo may hold null.
 */
data class BattleState (
    /** Current battle information, including Battle ID, configuration information, start time, etc. */
    var currentBattleInfo: StateFlow<BattleInfo?>,
    /** Current Battle participant information. */
    var battleUsers: StateFlow<List<SeatUserInfo>>,
    /** Current Battle score. */
    var battleScore: StateFlow<Map<String, Int>>
)
