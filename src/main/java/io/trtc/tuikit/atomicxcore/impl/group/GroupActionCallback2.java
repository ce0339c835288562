/*
 * Bridges a V2TIMCallback to a suspended Kotlin coroutine. onSuccess resumes the held continuation
 * with Unit. onError wraps the code and description in an ErrorCodeException and hands it, with
 * the same continuation, to CallbackFailureDelivery.deliverFailure.
 */
package io.trtc.tuikit.atomicxcore.impl.group;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;
import io.trtc.tuikit.atomicxcore.impl.contact.CallbackFailureDelivery;

public final class GroupActionCallback2 implements V2TIMCallback {
    /**
     * This is the coroutine waiting on the SDK call. A CancellableContinuation may be resumed only
     * once, so each instance must serve a single SDK call.
     */
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public GroupActionCallback2(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onError(int code, String desc) {
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        // desc goes into the exception as given, even when null, and code is boxed to Integer.
        CallbackFailureDelivery.deliverFailure(
            new ErrorCodeException(Integer.valueOf(code), desc),
            continuation
        );
    }

    @Override
    public final void onSuccess() {
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        // Unit is the success value, so the awaiting caller learns only that the action completed.
        continuation.resumeWith(kotlin.Unit.INSTANCE);
    }
}
