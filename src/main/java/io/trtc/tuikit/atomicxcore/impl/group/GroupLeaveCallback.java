/*
 * Ends the wait on a group leave request. A success resumes the held continuation with Unit. An
 * error becomes an ErrorCodeException, holding the code and description, that
 * CallbackFailureDelivery.deliverFailure receives together with the continuation.
 */
package io.trtc.tuikit.atomicxcore.impl.group;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;
import io.trtc.tuikit.atomicxcore.impl.contact.CallbackFailureDelivery;

public final class GroupLeaveCallback implements V2TIMCallback {
    /**
     * This is the coroutine blocked on the leave call. A CancellableContinuation takes one resume,
     * so do not share an instance across requests.
     */
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public GroupLeaveCallback(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onError(int code, String desc) {
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        // The SDK code is boxed, and a null desc is kept as null inside the exception.
        CallbackFailureDelivery.deliverFailure(
            new ErrorCodeException(Integer.valueOf(code), desc),
            continuation
        );
    }

    @Override
    public final void onSuccess() {
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        // Unit signals that the leave completed, with no data attached.
        continuation.resumeWith(kotlin.Unit.INSTANCE);
    }
}
