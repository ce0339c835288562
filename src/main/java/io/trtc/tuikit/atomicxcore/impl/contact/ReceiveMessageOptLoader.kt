/*
 * Suspends until the message manager returns the C2C receive-message option for each given user,
 * delivered as a user-ID-to-option map through ReceiveMessageOptCallback; ContactInfoBuilder uses
 * it to fill receiveMessageOpt.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import kotlinx.coroutines.suspendCancellableCoroutine

class ReceiveMessageOptLoader(
    private val repository: ContactStoreImpl,
    private val userIds: List<String>
) {
    suspend fun load(): Map<String, ReceiveMessageOpt> = suspendCancellableCoroutine { cont ->
        V2TIMManager.getMessageManager()
            .getC2CReceiveMessageOpt(userIds, ReceiveMessageOptCallback(cont))
    }
}
