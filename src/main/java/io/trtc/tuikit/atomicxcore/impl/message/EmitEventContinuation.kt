/*
 * Wraps one message event and, when invoked, emits it through a suspending call on the store's
 * messageEvents.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import io.trtc.tuikit.atomicxcore.api.message.MessageEvent

/**
 * 事件发送延续 - Kotlin 实现
 *
 * 将消息事件发送到消息列表的事件流中
 */
internal class EmitEventContinuation(private val store: MessageListStoreImpl, private val event: MessageEvent) {
    suspend operator fun invoke() {
        store.messageEvents.emit(event)
    }
}
