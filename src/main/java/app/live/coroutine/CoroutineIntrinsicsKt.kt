/*
 * Builds an unstarted coroutine from a suspend function with a receiver; the caller starts it by
 * resuming with Unit, and completion then gets the function's result or exception. Compiled
 * suspend lambdas build their own continuation, while any other function is wrapped in a small
 * state machine that calls it once and forwards its eventual result. intercepted() routes later
 * resumptions through the interceptor in the continuation's context. The file-level Suppress is
 * what lets the code reach the kotlin.coroutines internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.live.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

fun <R, T> (suspend R.() -> T).createCoroutine(receiver: R, completion: Continuation<T>): Continuation<Unit> {
    // The debug-probe hook may return a wrapper around completion, and every later step uses that
    // return value.
    val probeCompletion = probeCoroutineCreated(completion)
    if (this is BaseContinuationImpl) {
        // Compiled suspend lambdas extend BaseContinuationImpl and can create a fresh continuation
        // bound to receiver and completion directly.
        return create(receiver, probeCompletion)
    }
    val context = probeCompletion.context
    // 空上下文无需拦截，使用受限实现；否则带上下文创建
    return if (context === EmptyCoroutineContext) {
        object : RestrictedContinuationImpl(probeCompletion as Continuation<Any?>) {
            /**
             * 0 means not started, 1 means the function was called and may resume later, and 2
             * means done, so any further resume throws.
             */
            private var label = 0

            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    // On the first resume, the function is called with this object as its
                    // continuation, and its return (a value or the suspended marker) goes straight
                    // back to invokeSuspend's caller.
                    0 -> {
                        label = 1
                        // A failed start throws here, before the function runs, and that exception
                        // reaches completion.
                        result.getOrThrow()
                        (this@createCoroutine as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
                    }
                    1 -> {
                        label = 2
                        // If the function suspended, its later resume lands here, and getOrThrow
                        // returns the value or rethrows the failure for completion.
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("This coroutine had already completed")
                }
        }
    } else {
        // A non-empty context needs ContinuationImpl, which carries that context and supports
        // intercepted(); its steps match the restricted branch.
        object : ContinuationImpl(probeCompletion as Continuation<Any?>, context) {
            private var label = 0

            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    0 -> {
                        label = 1
                        result.getOrThrow()
                        (this@createCoroutine as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
                    }
                    1 -> {
                        label = 2
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("This coroutine had already completed")
                }
        }
    }
}

/** 若为 ContinuationImpl 则返回其拦截后的实例，否则原样返回 */
fun <T> Continuation<T>.intercepted(): Continuation<T> =
    ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>
