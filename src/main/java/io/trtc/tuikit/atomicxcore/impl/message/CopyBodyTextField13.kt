/*
 * Function object that returns a copy of a MessageBody with only videoPath replaced by the held
 * string.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import io.trtc.tuikit.atomicxcore.api.message.MessageBody

internal class CopyBodyTextField13(private val content: String) : (MessageBody) -> MessageBody {
    override fun invoke(messageBodyCopy: MessageBody): MessageBody = messageBodyCopy.copy(videoPath = content)
}
