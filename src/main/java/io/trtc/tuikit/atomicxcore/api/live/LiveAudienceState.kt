package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.StateFlow

/**
 * Live audience state.
 *
 * Contains reactive state data: audience list, audience count, and muted user
 * list.
 */
data class LiveAudienceState(
    /** Audience list. */
    val audienceList: StateFlow<List<LiveUserInfo>>,
    /** Real-time audience count. */
    val audienceCount: StateFlow<Int>,
    /** List of muted users in the room. */
    val messageBannedUserList: StateFlow<List<LiveUserInfo>>,
)
