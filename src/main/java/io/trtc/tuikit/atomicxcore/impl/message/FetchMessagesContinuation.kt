/*
 * Finishes a fetch in both directions by publishing its results into the store. It sets the older
 * and newer availability flags from the page sizes already collected, replaces the message list,
 * emits a fetch event when anything was loaded, and then reports success. Both result boxes must
 * be filled before invokeSuspend is called.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMMessage
import io.trtc.tuikit.atomicxcore.api.message.MessageEvent
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchDirection
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchOption
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import kotlin.jvm.internal.Ref

internal class FetchMessagesContinuation(
    private val store: MessageListStoreImpl,
    private val resultOlder: Ref.ObjectRef<List<V2TIMMessage>>,
    private val option: MessageFetchOption,
    private val resultNewer: Ref.ObjectRef<List<V2TIMMessage>>,
    private val messageList: MutableList<MessageInfo>,
    private val mNullSafeCompletionHandler: NullSafeCompletionHandler
) {
    fun invokeSuspend() {
        // A full page (size at or above pageCount) is taken to mean more may exist. For example,
        // with pageCount 20, 20 older results set hasOlderMessages true and 19 set it false.
        store.hasOlderMessages.value = resultOlder.element.size >= option.pageCount
        store.hasNewerMessages.value = resultNewer.element.size >= option.pageCount
        store.messageList.value = messageList

        // An empty result emits no event, but the list and flags are still updated and success is
        // still reported.
        if (messageList.isNotEmpty()) {
            store.emitMessageEvent(MessageEvent.FetchMessages(messageList, MessageFetchDirection.BOTH))
        }

        mNullSafeCompletionHandler.onSuccess()
    }
}
