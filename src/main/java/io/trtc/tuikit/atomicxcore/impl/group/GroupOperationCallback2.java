package io.trtc.tuikit.atomicxcore.impl.group;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;
import io.trtc.tuikit.atomicxcore.impl.contact.CallbackFailureDelivery;

/**
 * Completes a no-result group operation for the suspended caller in continuation. Success always
 * resumes with one fixed value.
 */
public final class GroupOperationCallback2 implements V2TIMCallback {
    public final kotlinx.coroutines.n_2 continuation;

    public GroupOperationCallback2(kotlinx.coroutines.n_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess() {
        kotlinx.coroutines.n_2 continuation = this.continuation;
        xb.o_2.a_2 companion = xb.o_2.b;
        continuation.resumeWith(xb.o_2.b(xb.y_2.a));
    }

    /**
     * Failures are not resumed directly. They are wrapped in ErrorCodeException and routed through
     * CallbackFailureDelivery.
     */
    @Override
    public final void onError(int code, String desc) {
        kotlinx.coroutines.n_2 continuation = this.continuation;
        xb.o_2.a_2 companion = xb.o_2.b;
        CallbackFailureDelivery.deliverFailure(
            new ErrorCodeException(Integer.valueOf(code), desc),
            continuation
        );
    }
}
