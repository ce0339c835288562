/*
 * Declares the per-conversation entry point for sending messages; create returns the
 * implementation bound to the given conversation ID.
 */
package io.trtc.tuikit.atomicxcore.api.message

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.message.MessageInputStoreImpl

abstract class MessageInputStore(
    open val conversationID: String,
) {
    companion object {
        @JvmStatic
        fun create(conversationID: String): MessageInputStore {
            return MessageInputStoreImpl(conversationID)
        }
    }

    /**
     * The completion handler is optional and defaults to null, so a caller can send without being
     * told the result.
     */
    abstract fun sendMessage(
        message: MessageInfo,
        completion: CompletionHandler? = null,
    )
}
