package io.trtc.tuikit.atomicxcore.impl.message

import io.trtc.tuikit.atomicxcore.api.message.MessageBody

/**
 * Returns a copy with only filePath set to the downloaded file; other fields carry over.
 */
internal class FileLocalPathUpdater(private val localPath: String) : (MessageBody) -> MessageBody {
    override fun invoke(body: MessageBody): MessageBody = body.copy(filePath = localPath)
}
