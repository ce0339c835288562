/*
 * Closed set of message-list events, each carrying the affected messages, so a when over
 * MessageEvent can be exhaustive without an else branch.
 */
package io.trtc.tuikit.atomicxcore.api.message

sealed class MessageEvent {
    data class RecvMessage(val message: MessageInfo) : MessageEvent()
    data class SendMessage(val message: MessageInfo) : MessageEvent()
    /**
     * Only FetchMessages records the fetch direction.
     */
    data class FetchMessages(val messageList: List<MessageInfo>, val direction: MessageFetchDirection) : MessageEvent()
    data class FetchMoreMessages(val messageList: List<MessageInfo>) : MessageEvent()
    data class DeleteMessages(val messageList: List<MessageInfo>) : MessageEvent()
}
