/*
 * Resumes a suspended coroutine when an IM SDK call that returns a list completes, throwing the
 * list away. Success always resumes with Unit, whatever the list holds and even if it is null.
 * Failure wraps the code and message in an ErrorCodeException passed to CallbackFailureDelivery.
 */
package io.trtc.tuikit.atomicxcore.impl.group;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;
import io.trtc.tuikit.atomicxcore.impl.contact.CallbackFailureDelivery;

/**
 * 忽略列表结果的 V2TIM 回调到 suspend 函数的适配器
 */
public final class GroupListDiscardCallback implements V2TIMValueCallback<List> {
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public GroupListDiscardCallback(kotlinx.coroutines.CancellableContinuation continuation) {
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
        // The caller learns only that the call completed, so any per-item outcome carried in the
        // list is not seen.
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(Unit.INSTANCE);
    }
}
