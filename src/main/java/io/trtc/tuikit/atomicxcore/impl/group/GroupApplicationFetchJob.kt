package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * The application-list retry that GroupApplicationListCallback launches after error 6015: waits
 * delayMillis, then asks again with the same handler and retry state.
 */
internal class GroupApplicationFetchJob(
    private val delayMillis: Long,
    private val store: GroupStoreImpl,
    private val callback: CompletionHandler?,
    private val retryState: Ref.IntRef,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        V2TIMManager.getGroupManager().getGroupApplicationList(GroupApplicationListCallback(store, callback, retryState))
    }
}
