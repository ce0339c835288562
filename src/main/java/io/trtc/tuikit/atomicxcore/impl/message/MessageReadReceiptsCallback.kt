/*
 * Merges read-receipt results into the store's message list, matched by msgID. Null or empty
 * results leave the list untouched, and errors are only printed.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.message.MessageReceipt
import kotlinx.coroutines.flow.update

internal class MessageReadReceiptsCallback(
    private val store: MessageListStoreImpl
) : V2TIMValueCallback<@JvmSuppressWildcards List<V2TIMMessageReceipt>> {
    override fun onSuccess(data: List<V2TIMMessageReceipt>?) {
        if (!data.isNullOrEmpty()) {
            // Receipts with a null msgID are dropped. If two receipts share a msgID, toMap keeps
            // the later one.
            val receiptMap = data.mapNotNull { item -> item.msgID?.let { it to item } }.toMap()
            store.messageList.update { current ->
                current.map { message ->
                    val updated = message.msgID?.let { receiptMap[it] }
                    if (updated != null) {
                        // Read and unread counts are converted to Int with toInt. Messages with no
                        // receipt in the map are kept unchanged.
                        message.copy(receipt = MessageReceipt(updated.isPeerRead, updated.readCount.toInt(), updated.unreadCount.toInt()))
                    } else {
                        message
                    }
                }
            }
        }
    }

    override fun onError(code: Int, desc: String?) {
        println("[MessageListStore] Failed to get message read receipts: code=$code, desc=${desc ?: ""}")
    }
}
