/*
 * Bundles observable flows of the message list and the send-permission flag.
 */
package io.trtc.tuikit.atomicxcore.api.barrage

import kotlinx.coroutines.flow.StateFlow

data class BarrageState(
    val messageList: StateFlow<List<Barrage>>,
    private val allowSendMessage: StateFlow<Boolean>
)
