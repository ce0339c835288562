/*
 * Bridges a list-returning IM SDK callback to a suspended coroutine. A successful list resumes the
 * held continuation directly. An error code and its description are wrapped in an
 * ErrorCodeException and handed, with the same continuation, to CallbackFailureDelivery.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;
import io.trtc.tuikit.atomicxcore.impl.contact.CallbackFailureDelivery;

import java.util.List;

public final class ContinuationListCallback<T> implements V2TIMValueCallback<List<T>> {
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public ContinuationListCallback(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(List<T> result) {
        this.continuation.resumeWith(result);
    }

    @Override
    public final void onError(int code, String desc) {
        CallbackFailureDelivery.deliverFailure(new ErrorCodeException(Integer.valueOf(code), desc), this.continuation);
    }
}
