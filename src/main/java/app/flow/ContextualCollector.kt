/*
 * Wraps a FlowCollector so every emitted value is delivered through withContextUndispatched with
 * the stored context. The context state and the forwarding lambda are built once and reused on
 * each emit.
 */
package app.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements

internal class ContextualCollector<T>(
    private val collector: FlowCollector<T>,
    private val coroutineContext: CoroutineContext
) : FlowCollector<T> {
    private val contextState = threadContextElements(coroutineContext)
    private val collectAction: suspend (T) -> Unit = { collector.emit(it) }
    override suspend fun emit(value: T) {
        withContextUndispatched(coroutineContext, value, contextState, collectAction)
    }
}
