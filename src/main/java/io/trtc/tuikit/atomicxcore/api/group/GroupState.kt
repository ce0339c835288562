package io.trtc.tuikit.atomicxcore.api.group

import kotlinx.coroutines.flow.StateFlow

/**
 * Group Status Subscription
 *
 * Contains group list, application list and reactive state related to groups.
 */
data class GroupState(
    /**
     * Joined group list (Flow)
     */
    val joinedGroupList: StateFlow<List<GroupInfo>>,
    /**
     * Group application list (Flow)
     */
    val groupApplicationList: StateFlow<List<GroupApplicationInfo>>,
    /**
     * Group Application Unread Count (Flow)
     */
    val groupApplicationUnreadCount: StateFlow<Int>
)
