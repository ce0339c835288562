/*
 * Resumes a waiting coroutine when an SDK value call finishes, but passes no value on. Success
 * resumes with Unit whatever the SDK returned. Failure wraps the code and description in an
 * ErrorCodeException and passes it to CallbackFailureDelivery.deliverFailure with the
 * continuation.
 */
package io.trtc.tuikit.atomicxcore.impl.group;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;
import io.trtc.tuikit.atomicxcore.impl.contact.CallbackFailureDelivery;

public final class GroupListResumeCallback implements V2TIMValueCallback {
    /**
     * This coroutine may be resumed only once, so each instance belongs to a single call.
     */
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public GroupListResumeCallback(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(Object result) {
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        // The caller gets Unit instead of the SDK's result, so it can only learn that the call
        // succeeded.
        continuation.resumeWith(unit);
    }

    @Override
    public final void onError(int code, String desc) {
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        CallbackFailureDelivery.deliverFailure(
            new ErrorCodeException(Integer.valueOf(code), desc),
            continuation
        );
    }
}
