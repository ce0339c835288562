package io.trtc.tuikit.atomicxcore.impl.group;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;
import io.trtc.tuikit.atomicxcore.impl.contact.CallbackFailureDelivery;

/**
 * Completes a no-result group operation for the suspended caller in continuation. Success always
 * resumes with one fixed value.
 */
public final class GroupOperationCallback2 implements V2TIMCallback {
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public GroupOperationCallback2(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess() {
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        continuation.resumeWith(kotlin.Unit.INSTANCE);
    }

    /**
     * Failures are not resumed directly. They are wrapped in ErrorCodeException and routed through
     * CallbackFailureDelivery.
     */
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
