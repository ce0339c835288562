package io.trtc.tuikit.atomicxcore.api.search

import io.trtc.tuikit.atomicxcore.api.group.GroupMember
import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import kotlinx.coroutines.flow.g0_2

/**
 * Each result kind has three values: its items, a total count and a has-more flag. This lets every
 * kind be shown and paged on its own.
 */
data class SearchState(
    val userList: g0_2<List<UserProfile>>,
    val userTotalCount: g0_2<Int>,
    val hasMoreUserList: g0_2<Boolean>,
    val friendList: g0_2<List<FriendSearchInfo>>,
    val friendTotalCount: g0_2<Int>,
    val hasMoreFriendList: g0_2<Boolean>,
    val groupList: g0_2<List<GroupSearchInfo>>,
    val groupTotalCount: g0_2<Int>,
    val hasMoreGroupList: g0_2<Boolean>,
    val groupMemberList: g0_2<Map<String, List<GroupMember>>>,
    val groupMemberTotalCount: g0_2<Int>,
    val hasMoreGroupMemberList: g0_2<Boolean>,
    val messageResults: g0_2<List<MessageSearchResultItem>>,
    val messageResultTotalCount: g0_2<Int>,
    val hasMoreMessageResults: g0_2<Boolean>
)
