/*
 * Invites the listed users through the member store's suspending inviteMembers and reports the
 * result to the optional handler, turning ErrorCodeException into onFailure.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException

internal suspend fun GroupMemberStoreImpl.batchInviteMembers(
    memberList: List<String>,
    handler: CompletionHandler?,
) {
    try {
        inviteMembers(memberList)
        handler?.onSuccess()
    } catch (e: ErrorCodeException) {
        handler?.onFailure(e.errorCode, e.errorMessage)
    }
}
