package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;

import java.util.List;

/**
 * Bridges the SDK friend-list callback to a continuation. Each path resumes it exactly once.
 */
public final class GetFriendListCallback implements V2TIMValueCallback {
    public final kotlinx.coroutines.n_2 continuation;

    @Override
    public final void onError(int errorCode, String errorMessage) {
        kotlinx.coroutines.n_2 continuation = this.continuation;
        xb.o_2.a_2 companion = xb.o_2.b;
        // The SDK code and message travel together in an ErrorCodeException.
        CallbackFailureDelivery.deliverFailure(new ErrorCodeException(Integer.valueOf(errorCode), errorMessage), continuation);
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        kotlinx.coroutines.n_2 continuation = this.continuation;
        xb.o_2.a_2 companion = xb.o_2.b;
        // A null list is swapped for yb.n_2.i(), so callers never receive null here.
        continuation.resumeWith(xb.o_2.b(list == null ? yb.n_2.i() : list));
    }

    public GetFriendListCallback(kotlinx.coroutines.n_2 continuation) {
        this.continuation = continuation;
    }
}
