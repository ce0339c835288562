/*
 * Resumes a suspended coroutine with the map returned by an IM SDK call, or sends the SDK code and
 * message as an ErrorCodeException through CallbackFailureDelivery.
 */
package io.trtc.tuikit.atomicxcore.impl.group;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Map;

import kotlin.Result;

import kotlin.collections.MapsKt;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;
import io.trtc.tuikit.atomicxcore.impl.contact.CallbackFailureDelivery;

/**
 * Map 类型 V2TIM 回调到 suspend 函数的适配器
 */
public final class MapResultCallback implements V2TIMValueCallback<Map> {
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public MapResultCallback(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        CallbackFailureDelivery.deliverFailure(new ErrorCodeException(Integer.valueOf(errorCode), errorMessage), continuation);
    }

    @Override
    public final void onSuccess(Map result) {
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        // A null map becomes an empty read-only map, so the caller never has to handle null; a
        // non-null map is passed through as the same object.
        continuation.resumeWith(result != null ? result : MapsKt.emptyMap());
    }
}
