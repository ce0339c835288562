/*
 * Runs DurationIncrementAction on Dispatchers.Default once per second, the first time one second
 * after run begins.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DurationTickLoop(private val store: LiveSummaryStoreImpl) {
    suspend fun run() {
        delay(1000L)
        // Ends only when the caller's coroutine is cancelled.
        while (true) {
            withContext(Dispatchers.Default) { DurationIncrementAction(store).run() }
            delay(1000L)
        }
    }
}
