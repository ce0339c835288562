/*
 * Suspends until the friendship manager's checkFriend call, made with argument 2 for the given
 * IDs, delivers a user-ID-to-status map through CheckFriendCallback.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.suspendCancellableCoroutine

class FriendCheckLoader(
    private val repository: ContactStoreImpl,
    private val userIds: List<String>
) {
    suspend fun load(): Map<String, Int> = suspendCancellableCoroutine { cont ->
        V2TIMManager.getFriendshipManager()
            .checkFriend(userIds, 2, CheckFriendCallback(cont))
    }
}
