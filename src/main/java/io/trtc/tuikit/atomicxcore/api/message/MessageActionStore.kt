/*
 * Declares the actions available on a single message: recall, delete, pin, reactions, text
 * translation, extensions, voice-to-text and read or unread member lists. Each action reports its
 * outcome through an optional CompletionHandler, and results are exposed through
 * messageActionState. Instances come only from create, which wraps the given message in
 * MessageActionStoreImpl. Paired fetch and fetch-more calls split member and reaction lookups into
 * pages.
 */
package io.trtc.tuikit.atomicxcore.api.message

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.message.MessageActionStoreImpl

abstract class MessageActionStore(open val message: MessageInfo) {

    companion object {
        @JvmStatic
        fun create(message: MessageInfo): MessageActionStore = MessageActionStoreImpl(message)
    }

    abstract val messageActionState: MessageActionState

    abstract fun recallMessage(completion: CompletionHandler? = null)

    abstract fun deleteMessage(completion: CompletionHandler? = null)

    abstract fun pinMessage(isPinned: Boolean, completion: CompletionHandler? = null)

    abstract fun addMessageReaction(reactionID: String, completion: CompletionHandler? = null)

    abstract fun removeMessageReaction(reactionID: String, completion: CompletionHandler? = null)

    abstract fun fetchMessageReactionUsers(reactionID: String, count: Int,
                                               completion: CompletionHandler? = null)

    /**
     * Unlike fetchMessageReactionUsers, this takes no reaction ID or count.
     */
    abstract fun fetchMoreMessageReactionUsers(completion: CompletionHandler? = null)

    abstract fun translateText(sourceTextList: List<String>, sourceLanguage: String?, targetLanguage: String,
                               completion: CompletionHandler? = null)

    abstract fun deleteMessageExtensions(keyList: List<String>?, completion: CompletionHandler? = null)

    abstract fun setMessageExtensions(extensionList: List<MessageExtension>, completion: CompletionHandler? = null)

    abstract fun convertVoiceToText(language: String, completion: CompletionHandler? = null)

    abstract fun fetchMessageReadMembers(count: Int, completion: CompletionHandler? = null)

    abstract fun fetchMessageUnreadMembers(count: Int, completion: CompletionHandler? = null)

    /**
     * isRead selects whether the read list or the unread list is continued.
     */
    abstract fun fetchMoreMessageMembers(isRead: Boolean, completion: CompletionHandler? = null)
}
