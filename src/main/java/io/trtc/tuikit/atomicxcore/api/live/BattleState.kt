package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.g0_2

/**
 * Battle data, each field held in a g0_2; currentBattleInfo may hold null.
 */
data class BattleState (
    /** Current battle information, including Battle ID, configuration information, start time, etc. */
    var currentBattleInfo: g0_2<BattleInfo?>,
    /** Current Battle participant information. */
    var battleUsers: g0_2<List<SeatUserInfo>>,
    /** Current Battle score. */
    var battleScore: g0_2<Map<String, Int>>
)
