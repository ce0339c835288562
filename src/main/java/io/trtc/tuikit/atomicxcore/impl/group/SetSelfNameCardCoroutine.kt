/*
 * Calls updateSelfNameCard, then copies the same nameCard, which may be null, into the logged-in
 * user's memberList entry before notifying the callback.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException
import kotlinx.coroutines.flow.update

internal suspend fun GroupMemberStoreImpl.setSelfNameCardCoroutine(
    nameCard: String?,
    callback: CompletionHandler? = null
) {
    try {
        updateSelfNameCard(nameCard)
        // The logged-in ID is read again for each member; a null login falls back to an empty
        // string for the match.
        memberList.update { current ->
            current.map { m ->
                if (m.userID == (V2TIMManager.getInstance().loginUser ?: "")) m.copy(nameCard = nameCard) else m
            }
        }
        callback?.onSuccess()
    } catch (e: ErrorCodeException) {
        callback?.onFailure(e.errorCode, e.errorMessage)
    }
}
