/*
 * Groups state streams for a message's actions: read members, unread members and reaction users,
 * each list paired with a flag for whether more remain.
 */
package io.trtc.tuikit.atomicxcore.api.message

import io.trtc.tuikit.atomicxcore.api.group.GroupMember
import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import kotlinx.coroutines.flow.StateFlow

data class MessageActionState(
    val readMemberList: StateFlow<List<GroupMember>>,
    val hasMoreReadMembers: StateFlow<Boolean>,
    val unReadMemberList: StateFlow<List<GroupMember>>,
    val hasMoreUnReadMembers: StateFlow<Boolean>,
    val reactionUserList: StateFlow<List<UserProfile>>,
    val hasMoreReactionUsers: StateFlow<Boolean>
)
