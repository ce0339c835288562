/*
 * Removes one user from the blacklist and tells the optional handler the outcome, turning an
 * ErrorCodeException into onFailure with its code and message.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException

internal suspend fun ContactStoreImpl.removeFromBlacklistAction(
    userID: String,
    handler: CompletionHandler?
) {
    try {
        removeFromBlacklistSuspend(userID)
        handler?.onSuccess()
    } catch (e: ErrorCodeException) {
        handler?.onFailure(e.errorCode, e.errorMessage)
    }
}
