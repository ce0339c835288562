/*
 * Suspends while passing every event of the store's messageEventFlow to a MessageEventCollector
 * built over the same store.
 */
package io.trtc.tuikit.atomicxcore.impl.message

internal class MessageFlowCollector(private val store: MessageListStoreImpl) {

    suspend fun run() {
        store.messageEventFlow.collect(MessageEventCollector(store))
    }
}
