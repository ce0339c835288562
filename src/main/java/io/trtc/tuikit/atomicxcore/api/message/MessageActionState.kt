package io.trtc.tuikit.atomicxcore.api.message

import io.trtc.tuikit.atomicxcore.api.group.GroupMember
import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import kotlinx.coroutines.flow.g0_2

/**
 * Each list field is followed by its matching hasMore flag.
 */
data class MessageActionState(
    val readMemberList: g0_2<List<GroupMember>>,
    val hasMoreReadMembers: g0_2<Boolean>,
    val unReadMemberList: g0_2<List<GroupMember>>,
    val hasMoreUnReadMembers: g0_2<Boolean>,
    val reactionUserList: g0_2<List<UserProfile>>,
    val hasMoreReactionUsers: g0_2<Boolean>
)
