package io.trtc.tuikit.atomicxcore.api.group

import kotlinx.coroutines.flow.g0_2

/**
 * Group member state
 *
 * Contains group member list
 */
data class GroupMemberState(
    /** Group member list */
    val groupMemberList: g0_2<List<GroupMember>>,
    /** Whether there are more group members */
    val hasMoreGroupMembers: g0_2<Boolean>,
)
