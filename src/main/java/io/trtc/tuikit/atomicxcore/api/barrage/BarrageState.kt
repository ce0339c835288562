package io.trtc.tuikit.atomicxcore.api.barrage

import kotlinx.coroutines.flow.g0_2

/**
 * messageList holds the room's barrages. allowSendMessage is private, so callers cannot read it
 * through this class.
 */
data class BarrageState(
    val messageList: g0_2<List<Barrage>>,
    private val allowSendMessage: g0_2<Boolean>
)
