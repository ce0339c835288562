/*
 * Holds the resume state for CoreStateProvider.fetchCoGuestStore on owner. When resumed, it stores
 * the result and sets the sign bit of label to mark a resumption. It then re-enters
 * fetchCoGuestStore with a null store and itself, and returns that call's value.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CoGuestFetchContinuation(
    @JvmField val owner: CoreStateProvider,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return CoreStateProvider.fetchCoGuestStore(owner, null as CoGuestStore?, this)
    }
}
