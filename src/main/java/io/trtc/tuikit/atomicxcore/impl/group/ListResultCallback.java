/*
 * Resumes a suspended coroutine with the list returned by an IM SDK call, or sends the error,
 * wrapped in an ErrorCodeException, through CallbackFailureDelivery.
 */
package io.trtc.tuikit.atomicxcore.impl.group;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import kotlin.Result;

import kotlin.collections.CollectionsKt;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;
import io.trtc.tuikit.atomicxcore.impl.contact.CallbackFailureDelivery;

/**
 * 列表回调到 suspend 函数的适配器
 * 用于处理 List 类型回调
 */
public final class ListResultCallback implements V2TIMValueCallback<List> {
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public ListResultCallback(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        CallbackFailureDelivery.deliverFailure(new ErrorCodeException(Integer.valueOf(errorCode), errorMessage), continuation);
    }

    @Override
    public final void onSuccess(List result) {
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        // A null list becomes an empty read-only list, so the coroutine never sees null; a
        // non-null list is passed on as the same object, not copied.
        continuation.resumeWith(result != null ? result : CollectionsKt.emptyList());
    }
}
