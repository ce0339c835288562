/*
 * Fetches the next page of members with the current role filter, appends it to memberList with
 * duplicate user IDs dropped, and advances nextSeq.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException

internal suspend fun GroupMemberStoreImpl.loadMoreMembers(
    callback: CompletionHandler?,
) {
    try {
        val seq = nextSeq
        // A nextSeq of zero or less marks the end of paging, so the call fails without a fetch.
        if (seq <= 0) {
            callback?.onFailure(6017, "No more group members")
            return
        }
        val (next, list) = fetchMemberPage(roleFilter, seq)
        nextSeq = next
        val merged = memberList.value + list
        memberList.value = merged.distinctBy { it.userID }
        muteAll.value = nextSeq > 0L
        callback?.onSuccess()
    } catch (e: ErrorCodeException) {
        callback?.onFailure(e.errorCode, e.errorMessage)
    }
}
