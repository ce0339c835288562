/*
 * Holds mutable user search criteria: a gender, and a birthday range whose maximum defaults to
 * null.
 */
package io.trtc.tuikit.atomicxcore.api.search

import io.trtc.tuikit.atomicxcore.api.login.Gender

data class UserSearchFilter(
    var gender: Gender = Gender.UNKNOWN,
    var minBirthday: Int = 0,
    var maxBirthday: Int? = null
)
