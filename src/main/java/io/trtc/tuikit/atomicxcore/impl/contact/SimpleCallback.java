/*
 * Connects a result-less SDK call to a suspended coroutine. Success resumes it normally, and an
 * error resumes it with an ErrorCodeException through CallbackFailureDelivery.
 */
package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;

/**
 * On success, resumes with kotlin.Unit.INSTANCE, the same value the friend-operation callbacks use.
 */
public final class SimpleCallback implements V2TIMCallback {
    public final kotlinx.coroutines.CancellableContinuation continuation;

    @Override
    public final void onError(int errorCode, String errorMessage) {
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        // The int code is boxed for ErrorCodeException's nullable Integer parameter. A null SDK
        // message is passed on unchanged.
        CallbackFailureDelivery.deliverFailure(new ErrorCodeException(Integer.valueOf(errorCode), errorMessage), continuation);
    }

    public SimpleCallback(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess() {
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        continuation.resumeWith(kotlin.Unit.INSTANCE);
    }
}
