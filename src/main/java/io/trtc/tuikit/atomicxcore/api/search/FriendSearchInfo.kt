/*
 * Mutable record that pairs a user ID, an optional remark, an add time and byte-array custom
 * fields with a UserProfile.
 */
package io.trtc.tuikit.atomicxcore.api.search

import io.trtc.tuikit.atomicxcore.api.login.UserProfile

data class FriendSearchInfo(
    var userID: String,
    var friendRemark: String? = null,
    var friendAddTime: Long = 0L,
    var friendCustomInfo: Map<String, ByteArray>? = null,
    var userInfo: UserProfile
)
