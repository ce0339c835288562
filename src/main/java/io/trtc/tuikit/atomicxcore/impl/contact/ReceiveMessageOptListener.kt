/*
 * Keeps the receive option in the store's friend list in step with conversation change events from
 * the SDK.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import kotlinx.coroutines.flow.update

class ReceiveMessageOptListener(
    private val store: ContactStoreImpl
) : V2TIMConversationListener() {

    override fun onConversationChanged(conversationList: List<V2TIMConversation>) {
        if (conversationList.isEmpty()) return
        // Only one-to-one conversations with a non-empty userID count; group conversations are
        // skipped.
        val updates = conversationList
            .filter { it.type == V2TIMConversation.V2TIM_C2C }
            .mapNotNull { conv ->
                val userId = conv.userID
                if (userId.isNullOrEmpty()) return@mapNotNull null
                val opt = ReceiveMessageOpt.parse(conv.recvOpt)
                userId to opt
            }
            .toMap()
        if (updates.isEmpty()) return
        // update retries its lambda until the new list is stored without a concurrent write in
        // between; contacts without an entry, or already holding that option, keep their same
        // instance.
        store.friendList.update { current ->
            current.map { contact ->
                val newOpt = updates[contact.userID]
                if (newOpt != null && contact.receiveMessageOpt != newOpt) {
                    contact.copy(receiveMessageOpt = newOpt)
                } else contact
            }
        }
    }
}
