/*
 * Marks one group join application as agreed by the current user once the SDK reports that
 * accepting it succeeded, and only then notifies the caller. The store's application list is
 * rewritten inside a compare-and-set retry loop, so the completion handler runs only after the
 * store reflects the new status.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationHandledResult
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationHandledStatus
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationInfo

internal class AcceptApplicationCallback(
    private val store: GroupStoreImpl,
    private val callback: CompletionHandler?,
    private val applicationInfo: GroupApplicationInfo,
) : V2TIMCallback {

    override fun onSuccess() {
        var current: List<GroupApplicationInfo>
        var updated: List<GroupApplicationInfo>
        // Repeats until no other writer replaced the list between the read and compareAndSet; if
        // no entry matches, or the entry is already handled, the list is written back unchanged
        // and success is still reported.
        do {
            current = store.groupApplicationList.value
            updated = current.map { item ->
                if (item.applicationID == applicationInfo.applicationID &&
                    item.handledStatus == GroupApplicationHandledStatus.UNHANDLED
                ) {
                    item.copy(
                        handledStatus = GroupApplicationHandledStatus.BY_MYSELF,
                        handledResult = GroupApplicationHandledResult.AGREED
                    )
                } else {
                    item
                }
            }
        } while (!store.groupApplicationList.compareAndSet(current, updated))
        callback?.onSuccess()
    }

    override fun onError(code: Int, desc: String?) {
        callback?.onFailure(code, desc ?: "Accept group application failed")
    }
}
