/*
 * Kicks the given users through the SDK and, only after that succeeds, drops them from the cached
 * memberList; a failure reaches the callback and leaves the list untouched.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException
import kotlinx.coroutines.flow.update

// ==================== SDK Callback Extensions ====================

internal suspend fun GroupMemberStoreImpl.removeMembers(
    ids: List<String>,
    callback: CompletionHandler?,
) {
    try {
        kickMembers(ids)
        // Locally remove from list
        memberList.update { current -> current.filter { it.userID !in ids } }
        callback?.onSuccess()
    } catch (e: ErrorCodeException) {
        callback?.onFailure(e.errorCode, e.errorMessage)
    }
}
