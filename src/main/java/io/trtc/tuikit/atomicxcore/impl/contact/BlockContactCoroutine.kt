/*
 * Blacklists a user through the store, then reports success or the error code to the optional
 * handler.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException

suspend fun blockContact(
    store: ContactStoreImpl,
    userID: String,
    completion: CompletionHandler?
) {
    // Only ErrorCodeException reaches the handler; other exception types propagate to the caller.
    try {
        store.addToBlacklistSuspend(userID)
        completion?.onSuccess()
    } catch (e: ErrorCodeException) {
        completion?.onFailure(e.errorCode, e.errorMessage)
    }
}
