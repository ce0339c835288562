package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.contact.ContactInfo
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * The blacklist retry that GetBlacklistCallback launches after error 6015: waits delayMillis, then asks again with
 * the same continuation and retry counter.
 */
class BlackListFetchContinuation(
    private val delayMillis: Long,
    private val continuation: CancellableContinuation<Map<String, ContactInfo>>,
    private val store: ContactStoreImpl,
    private val retryCounter: Ref.IntRef,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        V2TIMManager.getFriendshipManager().getBlackList(GetBlacklistCallback(continuation, store, retryCounter))
    }
}
