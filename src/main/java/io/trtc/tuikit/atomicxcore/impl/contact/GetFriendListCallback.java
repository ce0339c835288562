/*
 * Resumes a suspended coroutine with the SDK's friend-list result. On failure it resumes with an
 * ErrorCodeException that carries the SDK code and message.
 */
package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;

import java.util.List;

public final class GetFriendListCallback implements V2TIMValueCallback {
    public final kotlinx.coroutines.CancellableContinuation continuation;

    @Override
    public final void onError(int errorCode, String errorMessage) {
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        // Routing through CallbackFailureDelivery makes the awaiting caller see the exception
        // thrown.
        CallbackFailureDelivery.deliverFailure(new ErrorCodeException(Integer.valueOf(errorCode), errorMessage), continuation);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The list's elements are handed on unconverted and the list itself is not copied.
        List list = (List) obj;
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        // A null list is swapped for kotlin.collections.CollectionsKt.emptyList(), so callers never receive null here.
        continuation.resumeWith(list == null ? kotlin.collections.CollectionsKt.emptyList() : list);
    }

    public GetFriendListCallback(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }
}
