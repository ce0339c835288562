/*
 * Keeps the cached group list's message receive option in step with SDK conversation change
 * events. Group conversations are reduced to a groupID-to-option map, and each cached group whose
 * option differs is copied with the new value inside a compare-and-set retry loop.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import io.trtc.tuikit.atomicxcore.api.group.GroupInfo

internal class GroupConversationListener(
    private val store: GroupStoreImpl,
) : V2TIMConversationListener() {

    override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>) {
        if (conversationList.isEmpty()) return
        val opts = conversationList
            .filter { it.type == V2TIMConversation.V2TIM_GROUP }
            .mapNotNull {
                val groupID = it.groupID
                if (groupID.isNullOrEmpty()) null
                else groupID to ReceiveMessageOpt.parse(it.recvOpt)
            }
            .toMap()
        if (opts.isEmpty()) return
        var current: List<GroupInfo>
        do {
            current = store.groupList.value
            // Cached groups missing from the batch keep their option, and batch groups missing
            // from the cache are not added.
            val updated = current.map { group ->
                val newOpt = opts[group.groupID]
                if (newOpt != null && group.receiveMessageOpt != newOpt) {
                    group.copy(receiveMessageOpt = newOpt)
                } else {
                    group
                }
            }
        } while (!store.groupList.compareAndSet(current, updated))
    }
}
