/*
 * Holds the group list as a StateFlow, so collectors see each new list.
 */
package io.trtc.tuikit.atomicxcore.api.conversation

import kotlinx.coroutines.flow.StateFlow

data class ConversationGroupState(
    val groupList: StateFlow<List<String>>
)
