/*
 * Runs suspend blocks at once on the calling thread instead of dispatching them.
 * `startCoroutineUndispatched` runs the block under the completion's thread context. If the block
 * returns without suspending or throws, it resumes the completion itself.
 * `startUndispatchedOrReturn` uses the scope coroutine as the completion and finishes the scope
 * through `makeCompletingOnce` when a direct result arrives. It then returns the value, throws the
 * failure, or reports suspension while children are still running.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.unboxState

fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(
    receiver: R,
    completion: Continuation<T>
) {
    // The probed continuation is passed to the block, so every later resume goes through it.
    val actualCompletion = probeCoroutineCreated(completion)
    var result: Any? = null
    try {
        // Run the block in the completion's thread context
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            result = startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWithException(e)
        // Returning here keeps the success resume below from running after a failure.
        return
    }
    // Resume right away unless the block suspended
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(result as T))
    }
}

fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(
    receiver: R,
    block: suspend  R.() -> T
): Any? {
    return (try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // A throw from the block becomes a failed state, so it flows through `makeCompletingOnce`
        // like an ordinary result.
        CompletedExceptionally(e)
    }).let {
        if (it === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED
        else {
            // Try to complete the scope coroutine with the block's result
            val state = makeCompletingOnce(it)
            // The scope still waits for its children, so the caller is told the call suspended.
            if (state === COMPLETING_WAITING_CHILDREN) COROUTINE_SUSPENDED
            else if (state is CompletedExceptionally) throw state.cause
            else state.unboxState()
        }
    }
}
