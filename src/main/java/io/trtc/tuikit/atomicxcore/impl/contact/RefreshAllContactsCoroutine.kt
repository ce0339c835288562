/*
 * Rebuilds the friend list in full: it loads friends from the SDK, then fetches the blacklist and
 * receive options in parallel and merges them into each contact before replacing the store's list.
 * Success is reported to the handler here, while a friend-list error is thrown as
 * ErrorCodeException for the caller, such as refreshContactsSafely, to handle.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.contact.ContactInfo
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 刷新通讯录（好友 + 黑名单 + 接收消息设置）
 */
suspend fun refreshAllContacts(
    store: ContactStoreImpl,
    scope: CoroutineScope,
    completion: CompletionHandler?
) {
    // Must finish first, since its user IDs feed the receive-option request.
    val v2FriendList = suspendCancellableCoroutine<List<V2TIMFriendInfo>> { continuation ->
        V2TIMManager.getFriendshipManager().getFriendList(object : V2TIMValueCallback<List<V2TIMFriendInfo>> {
            override fun onSuccess(result: List<V2TIMFriendInfo>?) {
                continuation.resume(result ?: emptyList())
            }
            override fun onError(code: Int, desc: String?) {
                continuation.resumeWithException(ErrorCodeException(code, desc ?: ""))
            }
        })
    }
    val friendUserIds = ArrayList(v2FriendList.map { it.userID })
    // Both requests start before either await, so they run at the same time in the given scope;
    // fetchContactMap returns the blacklist keyed by userID.
    val blackListDeferred = scope.async { safeAsyncBlock({ fetchContactMap(store) }, emptyMap<String, ContactInfo>()) }
    val receiveOptDeferred = scope.async { safeAsyncBlock({ fetchReceiveOpt(store, friendUserIds) }, emptyMap<String, ReceiveMessageOpt>()) }
    val blackIds = blackListDeferred.await()
    val receiveOptMap = receiveOptDeferred.await()
    // A friend missing from the option map defaults to RECEIVE; blacklist membership is a key
    // lookup.
    val result = v2FriendList.map { v2Info ->
        ContactStoreImpl.convertFriendInfo(v2Info).copy(
            isFriend = true,
            receiveMessageOpt = receiveOptMap[v2Info.userID] ?: ReceiveMessageOpt.RECEIVE,
            isInBlacklist = blackIds.containsKey(v2Info.userID)
        )
    }
    store.friendList.value = result
    completion?.onSuccess()
}
