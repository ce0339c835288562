/*
 * Holds contact lists and friend-application data as StateFlows that collectors observe for
 * current values.
 */
package io.trtc.tuikit.atomicxcore.api.contact

import kotlinx.coroutines.flow.StateFlow

data class ContactState(
    val friendList: StateFlow<List<ContactInfo>>,
    val blackList: StateFlow<List<ContactInfo>>,
    val friendApplicationList: StateFlow<List<FriendApplicationInfo>>,
    val friendApplicationUnreadCount: StateFlow<Int>
)
