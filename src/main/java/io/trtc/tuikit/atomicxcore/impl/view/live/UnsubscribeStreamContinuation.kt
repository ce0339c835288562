/*
 * Holds the resume state for LiveCoreViewUtils.unsubscribeStream. When resumed, it stores the
 * result, sets label's sign bit to mark a resumption and re-enters unsubscribeStream with itself.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class UnsubscribeStreamContinuation(
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return LiveCoreViewUtils.unsubscribeStream(null, this)
    }
}
