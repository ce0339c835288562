/*
 * Runs muteMember and reports the outcome through an optional CompletionHandler instead of
 * throwing.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException

internal suspend fun GroupMemberStoreImpl.muteMemberCoroutine(
    memberId: String,
    duration: Long,
    callback: CompletionHandler? = null
) {
    try {
        muteMember(memberId, duration)
        callback?.onSuccess()
    } catch (e: ErrorCodeException) {
        // Exceptions other than ErrorCodeException are not caught here and propagate to the
        // caller.
        callback?.onFailure(e.errorCode, e.errorMessage)
    }
}
