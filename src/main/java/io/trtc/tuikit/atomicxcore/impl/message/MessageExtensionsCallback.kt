/*
 * Receives the extensions of one message and writes them into the store's message list. The
 * matching entry's extensionList is replaced with key/value pairs converted from the SDK type.
 * Errors are only printed and leave the store untouched.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMMessageExtension
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.message.MessageExtension
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import kotlinx.coroutines.flow.update

internal class MessageExtensionsCallback(
    private val message: MessageInfo,
    private val store: MessageListStoreImpl
) : V2TIMValueCallback<@JvmSuppressWildcards List<V2TIMMessageExtension>> {
    override fun onSuccess(data: List<V2TIMMessageExtension>?) {
        // A message without a msgID has nothing to match in the list, so the result is dropped.
        val msgId = message.msgID ?: return
        store.messageList.update { current ->
            current.map { item ->
                if (item.msgID == msgId) {
                    // A null data list clears the extensions to an empty list. Every list entry
                    // whose msgID matches receives the same converted list.
                    item.copy(extensionList = data?.mapNotNull { raw ->
                        when (raw) {
                            is V2TIMMessageExtension -> MessageExtension().apply {
                                extensionKey = raw.extensionKey
                                extensionValue = raw.extensionValue
                            }

                            else -> null
                        }
                    } ?: emptyList())
                } else {
                    item
                }
            }
        }
    }

    override fun onError(code: Int, desc: String?) {
        println("[MessageListStore] Failed to get message extensions: code=$code, desc=${desc ?: ""}")
    }
}
