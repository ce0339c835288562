/*
 * Holds the search results as observable state, with three StateFlow fields per result kind: the
 * items found so far, a total count, and a flag for whether more items remain. Callers collect
 * these flows rather than getting results from a return value. Group members come as a map from
 * String keys to member lists, while every other kind is a flat list.
 */
package io.trtc.tuikit.atomicxcore.api.search

import io.trtc.tuikit.atomicxcore.api.group.GroupMember
import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import kotlinx.coroutines.flow.StateFlow

data class SearchState(
    val userList: StateFlow<List<UserProfile>>,
    val userTotalCount: StateFlow<Int>,
    val hasMoreUserList: StateFlow<Boolean>,
    val friendList: StateFlow<List<FriendSearchInfo>>,
    val friendTotalCount: StateFlow<Int>,
    val hasMoreFriendList: StateFlow<Boolean>,
    val groupList: StateFlow<List<GroupSearchInfo>>,
    val groupTotalCount: StateFlow<Int>,
    val hasMoreGroupList: StateFlow<Boolean>,
    val groupMemberList: StateFlow<Map<String, List<GroupMember>>>,
    val groupMemberTotalCount: StateFlow<Int>,
    val hasMoreGroupMemberList: StateFlow<Boolean>,
    val messageResults: StateFlow<List<MessageSearchResultItem>>,
    val messageResultTotalCount: StateFlow<Int>,
    val hasMoreMessageResults: StateFlow<Boolean>
)
