package io.trtc.tuikit.atomicxcore.api.message

import kotlinx.coroutines.flow.StateFlow

/**
 * The list and the two paging flags are held as separate StateFlow values, not one combined value.
 */
data class MessageListState(
    val messageList: StateFlow<List<MessageInfo>>,
    val hasMoreOlderMessage: StateFlow<Boolean>,
    val hasMoreNewerMessage: StateFlow<Boolean>,
)
