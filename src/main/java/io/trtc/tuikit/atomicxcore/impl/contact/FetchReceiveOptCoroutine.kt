/*
 * Asks the message manager for each user's one-to-one receive option and returns it keyed by
 * userID, never failing.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 通过 suspendCancellableCoroutine 获取接收消息设置
 */
suspend fun fetchReceiveOpt(
    store: ContactStoreImpl,
    friendUserIds: ArrayList<String>
): Map<String, ReceiveMessageOpt> = suspendCancellableCoroutine { continuation ->
    V2TIMManager.getMessageManager().getC2CReceiveMessageOpt(friendUserIds, object : V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>> {
        override fun onSuccess(result: List<V2TIMReceiveMessageOptInfo>?) {
            // A null userID becomes the empty-string key; if two entries share a key, associate
            // keeps the later one.
            val map = result?.associate { info ->
                (info.userID ?: "") to ReceiveMessageOpt.parse(info.c2CReceiveMessageOpt)
            } ?: emptyMap()
            continuation.resume(map)
        }
        override fun onError(code: Int, desc: String?) {
            // Errors are swallowed: callers get an empty map and must fall back to their own
            // default.
            continuation.resume(emptyMap())
        }
    })
}
