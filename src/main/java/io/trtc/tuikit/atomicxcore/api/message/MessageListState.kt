package io.trtc.tuikit.atomicxcore.api.message

import kotlinx.coroutines.flow.g0_2

/**
 * The list and the two paging flags are held as separate g0_2 values, not one combined value.
 */
data class MessageListState(
    val messageList: g0_2<List<MessageInfo>>,
    val hasMoreOlderMessage: g0_2<Boolean>,
    val hasMoreNewerMessage: g0_2<Boolean>,
)
