/*
 * Bridges a single-group info query to a suspended coroutine. It resumes with the V2TIMGroupInfo
 * of the first result when that result succeeded, and with an ErrorCodeException otherwise.
 */
package io.trtc.tuikit.atomicxcore.impl.group;

import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import kotlin.Result;

import kotlin.collections.CollectionsKt;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;
import io.trtc.tuikit.atomicxcore.impl.contact.CallbackFailureDelivery;

/**
 * V2TIM 回调到 suspend 函数的适配器
 */
public final class GroupInfoResultCallback implements V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public GroupInfoResultCallback(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        CallbackFailureDelivery.deliverFailure(new ErrorCodeException(Integer.valueOf(errorCode), errorMessage), continuation);
    }

    @Override
    public final void onSuccess(List<V2TIMGroupInfoResult> result) {
        V2TIMGroupInfoResult groupInfoResult = null;
        if (result != null) {
            // Only the first element is looked at; any further results are ignored.
            groupInfoResult = (V2TIMGroupInfoResult) CollectionsKt.firstOrNull(result);
        }
        // A resultCode of 0 counts as success; a nonzero code becomes a failure even though the
        // SDK call itself reported success.
        if (groupInfoResult != null && groupInfoResult.getResultCode() == 0) {
            kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(groupInfoResult.getGroupInfo());
        } else {
            kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
            Result.Companion companion = Result.Companion;
            // When the list is null or empty there is no result to read, so both the code and the
            // message of the exception are null.
            CallbackFailureDelivery.deliverFailure(new ErrorCodeException(groupInfoResult != null ? Integer.valueOf(groupInfoResult.getResultCode()) : null,
                    groupInfoResult != null ? groupInfoResult.getResultMessage() : null), continuation);
        }
    }
}
