package io.trtc.tuikit.atomicxcore.api.message

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.message.MessageActionStoreImpl

/**
 * Each store is bound to the one message given at creation, and every action below applies to that
 * message.
 */
abstract class MessageActionStore(open val message: MessageInfo) {

    companion object {
        @JvmStatic
        fun create(message: MessageInfo): MessageActionStore = MessageActionStoreImpl(message)
    }

    abstract val messageActionState: MessageActionState

    abstract fun recallMessage(callback: CompletionHandler? = null)

    abstract fun deleteMessage(callback: CompletionHandler? = null)

    abstract fun pinMessage(isPin: Boolean, callback: CompletionHandler? = null)

    abstract fun addMessageReaction(reactionID: String, callback: CompletionHandler? = null)

    abstract fun removeMessageReaction(reactionID: String, callback: CompletionHandler? = null)

    abstract fun fetchMessageReactionUsers(reactionID: String, count: Int,
                                               callback: CompletionHandler? = null)

    abstract fun fetchMoreMessageReactionUsers(callback: CompletionHandler? = null)

    abstract fun translateText(sourceTextList: List<String>, sourceLanguage: String, targetLanguage: String,
                               callback: CompletionHandler? = null)

    abstract fun deleteMessageExtensions(keys: List<String>, callback: CompletionHandler? = null)

    abstract fun setMessageExtensions(extensions: List<MessageExtension>, callback: CompletionHandler? = null)

    abstract fun convertVoiceToText(language: String, callback: CompletionHandler? = null)

    abstract fun fetchMessageReadMembers(count: Int, callback: CompletionHandler? = null)

    abstract fun fetchMessageUnreadMembers(count: Int, callback: CompletionHandler? = null)

    abstract fun fetchMoreMessageMembers(isRead: Boolean, callback: CompletionHandler? = null)
}
