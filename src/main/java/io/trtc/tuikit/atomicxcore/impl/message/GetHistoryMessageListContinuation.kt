/*
 * Turns the SDK's callback-based history query into a suspending call. The returned messages are
 * stored in the shared result box and also returned wrapped in a Result.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref

internal class GetHistoryMessageListContinuation(
    private val store: MessageListStoreImpl,
    private val param: V2TIMMessageListGetOption,
    private val resultBox: Ref.ObjectRef<List<V2TIMMessage>>
) {
    /**
     * runCatching turns any exception thrown while awaiting the query into a failed Result instead
     * of rethrowing it. resultBox is written only when the query succeeds.
     */
    suspend fun invokeSuspend(): Result<List<V2TIMMessage?>?> = runCatching {
        val v2TIMMessageList = suspendCancellableCoroutine<List<V2TIMMessage>> { continuation ->
            V2TIMManager.getMessageManager()
                .getHistoryMessageList(param, ContinuationListCallback<V2TIMMessage>(continuation))
        }
        resultBox.element = v2TIMMessageList
        v2TIMMessageList
    }
}
