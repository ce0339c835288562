/*
 * Resumes a suspended coroutine with a failed Result wrapping the given ErrorCodeException, so the
 * awaiting caller sees it thrown.
 */
package io.trtc.tuikit.atomicxcore.impl.contact;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;

public abstract class CallbackFailureDelivery {
    public static void deliverFailure(ErrorCodeException errorCodeException, kotlinx.coroutines.CancellableContinuation continuation) {
        continuation.resumeWith(kotlin.ResultKt.createFailure(errorCodeException));
    }
}
