/*
 * Adds one second to the stored call duration on each run, then reposts itself on the store's
 * handler 1000 ms later.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import kotlinx.coroutines.flow.update

internal class CallDurationTicker(private val store: CallStoreImpl) : Runnable {

    override fun run() {
        store.callInfoState.update { currentInfo ->
            currentInfo.copy(duration = currentInfo.duration + 1)
        }
        store.handler?.postDelayed(this, 1000)
    }
}
