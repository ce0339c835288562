/*
 * Maps the list result of a friend operation onto a suspended coroutine. A first result with code
 * 0 resumes it with kotlin.Unit. An SDK error, a missing list, an empty list or a non-zero first
 * code resume it with an ErrorCodeException, delivered through CallbackFailureDelivery.
 */
package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;

import java.util.List;

/**
 * Only the element kotlin.collections.CollectionsKt.firstOrNull picks from the list decides the outcome. Any other results are
 * ignored.
 */
public final class FriendOperationResultCallback implements V2TIMValueCallback {
    public final kotlinx.coroutines.CancellableContinuation continuation;

    @Override
    public final void onError(int errorCode, String errorMessage) {
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        // The SDK's error code and message are forwarded unchanged.
        CallbackFailureDelivery.deliverFailure(new ErrorCodeException(Integer.valueOf(errorCode), errorMessage), continuation);
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        // Both a null list and an empty list produce a null result here, and that counts as
        // failure below.
        V2TIMFriendOperationResult v2TIMFriendOperationResult = list != null ? (V2TIMFriendOperationResult) kotlin.collections.CollectionsKt.firstOrNull(list) : null;
        if (v2TIMFriendOperationResult == null || v2TIMFriendOperationResult.getResultCode() != 0) {
            kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            // A null result yields an exception whose code and message are both null. Otherwise
            // the first result's code and info are used. Example: code 7 with null info fails with
            // ErrorCodeException(7, null).
            CallbackFailureDelivery.deliverFailure(new ErrorCodeException(
                    v2TIMFriendOperationResult != null ? Integer.valueOf(v2TIMFriendOperationResult.getResultCode()) : null,
                    v2TIMFriendOperationResult != null ? v2TIMFriendOperationResult.getResultInfo() : null), continuation);
            return;
        }
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        continuation.resumeWith(kotlin.Unit.INSTANCE);
    }

    public FriendOperationResultCallback(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }
}
