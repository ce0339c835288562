/*
 * Function object that returns a copy of any MessageBody with conversationId replaced by the
 * constructor's value.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import io.trtc.tuikit.atomicxcore.api.message.MessageBody

class MessageBodyCopyOne(private val conversationId: String) :

    (MessageBody) -> MessageBody {

    override fun invoke(body: MessageBody) =

            body.copy(conversationId = conversationId)
}
