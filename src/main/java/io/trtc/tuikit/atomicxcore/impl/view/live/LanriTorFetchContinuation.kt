package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.live.LanriTorStore
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumes a suspended fetchLanriTorStore call on the given owner, so the call continues with this
 * same continuation.
 */
internal class LanriTorFetchContinuation(
    @JvmField val owner: CoreStateProvider,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its low bits.
        this.label = this.label or Integer.MIN_VALUE
        // The store argument is null here; it is passed only so the call matches the signature.
        return CoreStateProvider.fetchLanriTorStore(owner, null as LanriTorStore?, this)
    }
}
