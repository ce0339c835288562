/*
 * Declares the message list API for one conversation and list type, with create returning the
 * implementation. fetchMessageList loads messages according to an option, and fetchMoreMessageList
 * pages in a given direction. The current list and paging flags are exposed as StateFlow values in
 * messageListState, and discrete notifications go out through messageEventFlow. Every operation
 * takes an optional completion handler that defaults to null.
 */
package io.trtc.tuikit.atomicxcore.api.message

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.message.MessageListStoreImpl
import kotlinx.coroutines.flow.SharedFlow

abstract class MessageListStore(
    open val conversationID: String,
    open val messageListType: MessageListType
) {
    companion object {
        @JvmStatic
        fun create(conversationID: String, messageListType: MessageListType): MessageListStore {
            return MessageListStoreImpl(conversationID, messageListType)
        }
    }

    /**
     * Events travel separately from messageListState, whose fields are StateFlow values that hold
     * the current list and paging flags.
     */
    abstract val messageEventFlow: SharedFlow<MessageEvent>

    abstract val messageListState: MessageListState

    abstract fun fetchMessageList(
        option: MessageFetchOption,
        completion: CompletionHandler? = null,
    )

    abstract fun fetchMoreMessageList(
        fetchDirection: MessageFetchDirection,
        completion: CompletionHandler? = null,
    )

    abstract fun sendMessageReadReceipts(
        messages: List<MessageInfo>,
        completion: CompletionHandler? = null,
    )

    abstract fun fetchMessageReactions(
        messages: List<MessageInfo>,
        maxUserCountPerReaction: Int,
        completion: CompletionHandler? = null,
    )

    abstract fun deleteMessages(
        messages: List<MessageInfo>,
        completion: CompletionHandler? = null,
    )

    abstract fun downloadMessageResource(
        message: MessageInfo,
        fileType: MessageMediaFileType,
        completion: CompletionHandler? = null,
    )

    /**
     * Unlike completion, comment is a required String with no default.
     */
    abstract fun forwardMessages(
        messages: List<MessageInfo>,
        option: MessageForwardOption,
        comment: String,
        completion: CompletionHandler? = null,
    )
}
