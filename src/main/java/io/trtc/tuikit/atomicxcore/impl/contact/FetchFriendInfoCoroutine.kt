/*
 * Bridges the SDK's callback-based friend lookup into a suspend call that returns the found
 * friends as ContactInfo or throws ErrorCodeException.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.contact.ContactInfo
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 通过 suspendCancellableCoroutine 获取好友信息列表
 */
suspend fun fetchFriendInfo(
    store: ContactStoreImpl,
    userIDs: List<String>
): List<ContactInfo> = suspendCancellableCoroutine { continuation ->
    V2TIMManager.getFriendshipManager().getFriendsInfo(userIDs, object : V2TIMValueCallback<List<V2TIMFriendInfoResult>> {
        override fun onSuccess(result: List<V2TIMFriendInfoResult>?) {
            // Results without friendInfo are dropped, so three requested IDs with one unknown
            // yield two contacts; a null result yields an empty list, and every entry is marked as
            // a friend.
            val friends = result?.mapNotNull { it.friendInfo?.let { info -> ContactStoreImpl.convertFriendInfo(info) }?.copy(isFriend = true) } ?: emptyList()
            continuation.resume(friends)
        }
        override fun onError(code: Int, desc: String?) {
            continuation.resumeWithException(ErrorCodeException(code, desc ?: ""))
        }
    })
}
