/*
 * Bridges a batch group-info query to a suspended coroutine. Results whose resultCode is 0 are
 * converted with the store's convertToGroupInfo, and the coroutine resumes with that list. An SDK
 * error resumes it through CallbackFailureDelivery with an ErrorCodeException.
 */
package io.trtc.tuikit.atomicxcore.impl.group;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Result;

import kotlin.collections.CollectionsKt;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;
import io.trtc.tuikit.atomicxcore.impl.contact.CallbackFailureDelivery;

/**
 * V2TIM 回调列表到 suspend 函数的适配器
 */
public final class GroupInfoListCallback implements V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
    public final kotlinx.coroutines.CancellableContinuation continuation;
    /**
     * Supplies convertToGroupInfo for each successful result.
     */
    public final GroupStoreImpl store;

    public GroupInfoListCallback(kotlinx.coroutines.CancellableContinuation continuation, GroupStoreImpl groupStore) {
        this.continuation = continuation;
        this.store = groupStore;
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        CallbackFailureDelivery.deliverFailure(new ErrorCodeException(Integer.valueOf(errorCode), errorMessage), continuation);
    }

    @Override
    public final void onSuccess(List<V2TIMGroupInfoResult> resultList) {
        // A null list throws here instead of resuming the coroutine.
        Intrinsics.checkNotNullParameter(resultList, "resultList");
        List<V2TIMGroupInfoResult> successfulResults = new ArrayList<>();
        for (V2TIMGroupInfoResult element : resultList) {
            // Failures for single groups are skipped, not reported: result codes 0, nonzero, 0
            // give two groups and no error, and a batch where all fail yields an empty list.
            if (element.getResultCode() == 0) {
                successfulResults.add(element);
            }
        }
        ArrayList groups = new ArrayList(CollectionsKt.collectionSizeOrDefault(successfulResults, 10));
        for (V2TIMGroupInfoResult groupInfoResult : successfulResults) {
            V2TIMGroupInfo v2GroupInfo = groupInfoResult.getGroupInfo();
            // A successful entry without group info throws, and this callback then never resumes
            // the coroutine.
            Intrinsics.checkNotNullExpressionValue(v2GroupInfo, "getGroupInfo(...)");
            groups.add(store.convertToGroupInfo(v2GroupInfo));
        }

        List groupInfos = CollectionsKt.toList(groups);

        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(groupInfos);
    }
}
