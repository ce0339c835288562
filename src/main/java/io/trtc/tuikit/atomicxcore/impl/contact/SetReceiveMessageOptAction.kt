/*
 * Sets the one-to-one receive-message option for one user and then calls onSuccess; an
 * ErrorCodeException becomes onFailure with its code and message.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException

internal suspend fun ContactStoreImpl.setReceiveMessageOptAction(
    userID: String,
    opt: ReceiveMessageOpt, handler: CompletionHandler?
) {
    try {
        setReceiveMessageOptSuspend(userID, opt)
        handler?.onSuccess()
    } catch (e: ErrorCodeException) {
        handler?.onFailure(e.errorCode, e.errorMessage)
    }
}
