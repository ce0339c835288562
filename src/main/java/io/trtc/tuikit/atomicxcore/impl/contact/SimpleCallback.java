package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;

/**
 * On success, resumes with xb.y_2.a, the same value the friend-operation callbacks use.
 */
public final class SimpleCallback implements V2TIMCallback {
    public final kotlinx.coroutines.n_2 continuation;

    @Override
    public final void onError(int errorCode, String errorMessage) {
        kotlinx.coroutines.n_2 continuation = this.continuation;
        xb.o_2.a_2 companion = xb.o_2.b;
        // Failures go through CallbackFailureDelivery, like the value callbacks.
        CallbackFailureDelivery.deliverFailure(new ErrorCodeException(Integer.valueOf(errorCode), errorMessage), continuation);
    }

    public SimpleCallback(kotlinx.coroutines.n_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess() {
        kotlinx.coroutines.n_2 continuation = this.continuation;
        xb.o_2.a_2 companion = xb.o_2.b;
        continuation.resumeWith(xb.o_2.b(xb.y_2.a));
    }
}
