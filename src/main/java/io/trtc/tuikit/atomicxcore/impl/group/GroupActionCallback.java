/*
 * Resumes a suspended coroutine when an IM SDK call with no result value finishes. Success resumes
 * it with Unit. Failure wraps the code and message in an ErrorCodeException and hands it, with the
 * continuation, to CallbackFailureDelivery.
 */
package io.trtc.tuikit.atomicxcore.impl.group;

import com.tencent.imsdk.v2.V2TIMCallback;

import kotlin.Result;
import kotlin.Unit;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;
import io.trtc.tuikit.atomicxcore.impl.contact.CallbackFailureDelivery;

/**
 * Unit 类型 V2TIM 回调到 suspend 函数的适配器
 */
public final class GroupActionCallback implements V2TIMCallback {
    /**
     * Each instance serves a single SDK call, because a continuation cannot be resumed a second
     * time.
     */
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public GroupActionCallback(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        CallbackFailureDelivery.deliverFailure(new ErrorCodeException(Integer.valueOf(errorCode), errorMessage), continuation);
    }

    @Override
    public final void onSuccess() {
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(Unit.INSTANCE);
    }
}
