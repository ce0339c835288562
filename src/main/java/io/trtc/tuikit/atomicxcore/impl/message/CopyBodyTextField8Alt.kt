/*
 * Function object that returns a copy of a MessageBody whose largeImagePath is set to the held
 * string, other fields unchanged.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import io.trtc.tuikit.atomicxcore.api.message.MessageBody

internal class CopyBodyTextField8Alt(private val otherText: String) : (MessageBody) -> MessageBody {
    override fun invoke(messageBodyCopy: MessageBody): MessageBody = messageBodyCopy.copy(largeImagePath = otherText)
}
