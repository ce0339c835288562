package io.trtc.tuikit.atomicxcore.impl.group;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;
import io.trtc.tuikit.atomicxcore.impl.contact.CallbackFailureDelivery;

/**
 * Completes a no-result V2TIMCallback action for the suspended caller. Success always resumes with
 * the same fixed value.
 */
public final class GroupActionCallback2 implements V2TIMCallback {
    public final kotlinx.coroutines.n_2 continuation;

    public GroupActionCallback2(kotlinx.coroutines.n_2 continuation) {
        this.continuation = continuation;
    }

    /**
     * The error code is boxed into ErrorCodeException together with desc, and
     * CallbackFailureDelivery finishes the continuation.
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

    @Override
    public final void onSuccess() {
        kotlinx.coroutines.n_2 continuation = this.continuation;
        xb.o_2.a_2 companion = xb.o_2.b;
        continuation.resumeWith(xb.o_2.b(xb.y_2.a));
    }
}
