/*
 * Groups the observable StateFlows for the loaded conversations, whether more pages exist, and the
 * total unread count.
 */
package io.trtc.tuikit.atomicxcore.api.conversation

import kotlinx.coroutines.flow.StateFlow

data class ConversationListState(
    val conversationList: StateFlow<List<ConversationInfo>>,
    val hasMoreConversation: StateFlow<Boolean>,
    val totalUnreadCount: StateFlow<Long>
)
