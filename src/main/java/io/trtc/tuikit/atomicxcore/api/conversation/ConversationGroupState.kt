package io.trtc.tuikit.atomicxcore.api.conversation

import kotlinx.coroutines.flow.g0_2

/**
 * Exposed to callers through ConversationGroupStore.conversationGroupState.
 */
data class ConversationGroupState(
    val groupList: g0_2<List<String>>
)
