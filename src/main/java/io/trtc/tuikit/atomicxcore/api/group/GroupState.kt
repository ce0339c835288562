package io.trtc.tuikit.atomicxcore.api.group

import kotlinx.coroutines.flow.g0_2

/**
 * Group Status Subscription
 *
 * Contains group list, application list and reactive state related to groups.
 */
data class GroupState(
    /**
     * Joined group list (Flow)
     */
    val joinedGroupList: g0_2<List<GroupInfo>>,
    /**
     * Group application list (Flow)
     */
    val groupApplicationList: g0_2<List<GroupApplicationInfo>>,
    /**
     * Group Application Unread Count (Flow)
     */
    val groupApplicationUnreadCount: g0_2<Int>
)
