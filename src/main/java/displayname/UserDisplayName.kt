package displayname

import io.trtc.tuikit.atomicxcore.api.login.UserProfile

/**
 * Name shown for a user: the nickname, or the user ID when the nickname is empty.
 */
fun userDisplayName(user: UserProfile): String = user.nickname?.takeIf { it.isNotEmpty() } ?: user.userID
