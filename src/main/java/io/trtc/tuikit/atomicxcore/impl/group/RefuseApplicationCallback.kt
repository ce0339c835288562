/*
 * Completes the refusal of a group join application. When the SDK succeeds, it marks the matching
 * application as refused by the current user in the store and then notifies the caller. When the
 * SDK fails, it only forwards the error.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationHandledResult
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationHandledStatus
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationInfo
import kotlinx.coroutines.flow.update

internal class RefuseApplicationCallback(
    private val store: GroupStoreImpl,
    private val callback: CompletionHandler?,
    private val application: GroupApplicationInfo
) : V2TIMCallback {

    override fun onSuccess() {
        store.groupApplicationList.update { list ->
            list.map { info ->
                if (info.applicationID == application.applicationID &&
                    info.handledStatus == GroupApplicationHandledStatus.UNHANDLED
                ) {
                    info.copy(
                        handledStatus = GroupApplicationHandledStatus.BY_MYSELF,
                        handledResult = GroupApplicationHandledResult.REFUSED
                    )
                } else info
            }
        }
        // The caller is notified after the store update, so observers already see the refused
        // state.
        callback?.onSuccess()
    }

    override fun onError(code: Int, desc: String?) {
        // A null description from the SDK falls back to a fixed message.
        callback?.onFailure(code, desc ?: "Refuse group application failed")
    }
}
