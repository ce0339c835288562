/*
 * Changes how users may join a group. It waits for the SDK update through
 * store.setGroupAddOptSuspend and, only if that succeeds, writes joinOption into the cached group
 * and reports success. An ErrorCodeException skips the cache update and goes to
 * callback.onFailure.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupJoinOption
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException
import kotlinx.coroutines.flow.update

internal class UpdateGroupAddOptionAction(
    private val store: GroupStoreImpl,
    private val groupID: String,
    private val joinOption: GroupJoinOption,
    private val callback: CompletionHandler?
) {
    suspend fun invoke() {
        try {
            // A failure here throws, so the list update and onSuccess run only after the server
            // accepts the change.
            store.setGroupAddOptSuspend(groupID, joinOption)
            store.groupList.update { list ->
                list.map {
                    if (it.groupID == groupID) it.copy(joinOption = joinOption) else it
                }
            }
            callback?.onSuccess()
        } catch (e: ErrorCodeException) {
            callback?.onFailure(e.errorCode, e.errorMessage)
        }
    }
}
