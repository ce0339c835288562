/*
 * Transfers group ownership to userID through the store's suspend call, then reports success or
 * the ErrorCodeException's code and message to the optional handler.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException

    internal suspend fun runGroupAction(
        store: GroupStoreImpl,
        groupID: String,
        userID: String,
        callback: CompletionHandler?,
    ) {
        try {
            store.transferGroupOwnerSuspend(groupID, userID)
            callback?.onSuccess()
        } catch (e: ErrorCodeException) {
            callback?.onFailure(e.errorCode, e.errorMessage)
        }
    }
