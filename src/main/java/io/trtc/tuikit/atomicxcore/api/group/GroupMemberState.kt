package io.trtc.tuikit.atomicxcore.api.group

import kotlinx.coroutines.flow.StateFlow

/**
 * Group member state
 *
 * Contains group member list
 */
data class GroupMemberState(
    /** Group member list */
    val groupMemberList: StateFlow<List<GroupMember>>,
    /** Whether there are more group members */
    val hasMoreGroupMembers: StateFlow<Boolean>,
)
