/*
 * Function object that returns a copy of a MessageBody whose originalImagePath is set to the held
 * string, other fields unchanged.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import io.trtc.tuikit.atomicxcore.api.message.MessageBody

internal class CopyBodyTextField3Alt(private val otherContent: String) : (MessageBody) -> MessageBody {
    override fun invoke(messageBodyCopy: MessageBody): MessageBody = messageBodyCopy.copy(originalImagePath = otherContent)
}
