/*
 * Runs changeMuteAll with the muted flag and reports success, or the caught ErrorCodeException's
 * code and message, to an optional CompletionHandler.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException

internal suspend fun GroupMemberStoreImpl.setAllMembersMuteCoroutine(
    muted: Boolean,
    callback: CompletionHandler? = null
) {
    try {
        changeMuteAll(muted)
        callback?.onSuccess()
    } catch (e: ErrorCodeException) {
        callback?.onFailure(e.errorCode, e.errorMessage)
    }
}
