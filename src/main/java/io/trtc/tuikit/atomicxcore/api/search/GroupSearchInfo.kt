/*
 * Mutable record of a group's ID, name, avatar URL, introduction and member count, plus its type
 * and its join and invite approval options.
 */
package io.trtc.tuikit.atomicxcore.api.search

import io.trtc.tuikit.atomicxcore.api.group.GroupJoinOption
import io.trtc.tuikit.atomicxcore.api.group.GroupType

/**
 * If not given, the type defaults to WORK, the member count to 0 and both approval options to
 * FORBID.
 */
data class GroupSearchInfo(
    var groupID: String,
    var groupType: GroupType = GroupType.WORK,
    var groupName: String,
    var memberCount: Int = 0,
    var groupAvatarURL: String,
    var introduction: String,
    var joinGroupApprovalType: GroupJoinOption = GroupJoinOption.FORBID,
    var inviteToGroupApprovalType: GroupJoinOption = GroupJoinOption.FORBID
)
