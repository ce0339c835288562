/*
 * Calls updateMemberRole, then copies the new role into memberList before notifying the callback;
 * an ErrorCodeException skips both the local edit and onSuccess.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException
import kotlinx.coroutines.flow.update

internal suspend fun GroupMemberStoreImpl.setMemberRoleCoroutine(
    memberId: String,
    role: GroupMemberRole,
    callback: CompletionHandler? = null
) {
    try {
        updateMemberRole(memberId, role)
        // Members whose userID differs from memberId are kept unchanged; if none match, the list
        // stays as it was.
        memberList.update { current ->
            current.map { m ->
                if (m.userID == memberId) m.copy(role = role) else m
            }
        }
        callback?.onSuccess()
    } catch (e: ErrorCodeException) {
        callback?.onFailure(e.errorCode, e.errorMessage)
    }
}
