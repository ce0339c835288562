/*
 * Restarts paging for one role. It resets nextSeq, stores the role in roleFilter for later
 * loadMoreMembers calls, fetches the first page from sequence 0 and replaces memberList with that
 * page.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException

internal suspend fun GroupMemberStoreImpl.loadRoleMembers(
    role: GroupMemberRole,
    callback: CompletionHandler?,
) {
    try {
        nextSeq = 0
        roleFilter = role
        val (next, list) = fetchMemberPage(role, 0L)
        nextSeq = next
        memberList.value = list.distinctBy { it.userID }
        muteAll.value = nextSeq > 0L
        callback?.onSuccess()
    } catch (e: ErrorCodeException) {
        callback?.onFailure(e.errorCode, e.errorMessage)
    }
}
