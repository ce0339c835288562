/*
 * Saves a friend remark on the server, then copies it into the local friend list before calling
 * onSuccess; on failure the list stays unchanged.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException

import kotlinx.coroutines.flow.update

internal suspend fun ContactStoreImpl.setUserRemarkAction(
    userID: String,
    remark: String,
    handler: CompletionHandler?
) {
    try {
        setUserRemarkSuspend(userID, remark)
        // If no entry matches, the mapped list equals the old one, so the StateFlow emits nothing.
        friendList.update { list ->
            list.map {
                if (it.userID == userID) {
                    it.copy(remark = remark)
                } else {
                    it
                }
            }
        }
        handler?.onSuccess()
    } catch (e: ErrorCodeException) {
        handler?.onFailure(e.errorCode, e.errorMessage)
    }
}
