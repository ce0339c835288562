/*
 * Bridges a callback-style CompletionHandler to a suspended Kotlin coroutine. Success resumes the
 * wrapped continuation with Unit. Failure resumes it with a failure result, so the suspended
 * caller gets the error thrown instead of a value.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Bridges CompletionHandler callback to Kotlin Coroutine continuation.
 */
public final class ContinuationCompletionHandler implements CompletionHandler {

    public final CancellableContinuation continuation;

    public ContinuationCompletionHandler(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onSuccess() {
        // A Result is passed to resumeWith as its unboxed value
        continuation.resumeWith(Unit.INSTANCE);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        // createFailure wraps the ErrorCodeException so resumeWith makes the awaiting coroutine
        // throw it, carrying both the SDK code and the message text.
        continuation.resumeWith(ResultKt.createFailure(new ErrorCodeException(errorCode, errorMessage)));
    }
}
