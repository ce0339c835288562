/*
 * Suspends on loadMembersInfo for the given ids and hands the result to onSuccess; an
 * ErrorCodeException becomes onFailure with its code and message.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import io.trtc.tuikit.atomicxcore.api.group.MembersInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException

internal suspend fun GroupMemberStoreImpl.getMembersInfo(
    ids: List<String>,
    callback: MembersInfoCompletionHandler,
) {
    try {
        val members = loadMembersInfo(ids)
        callback.onSuccess(members)
    } catch (e: ErrorCodeException) {
        callback.onFailure(e.errorCode, e.errorMessage)
    }
}
