/*
 * Turns the SDK's friend-info results into a map keyed by user ID and resumes a suspended
 * coroutine with that map. SDK errors resume it with an ErrorCodeException instead. The map values
 * are the raw V2TIMFriendInfoResult objects, not converted contacts.
 */
package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GetFriendInfoListCallback implements V2TIMValueCallback {
    public final kotlinx.coroutines.CancellableContinuation continuation;

    @Override
    public final void onError(int errorCode, String errorMessage) {
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        CallbackFailureDelivery.deliverFailure(new ErrorCodeException(Integer.valueOf(errorCode), errorMessage), continuation);
    }

    @Override
    public final void onSuccess(Object obj) {
        Map resultMap;
        List list = (List) obj;
        if (list != null) {
            // Capacity is mapCapacity of the list size, at least 16. Example: 40 results give
            // 40/0.75+1 = 54.
            int coerceAtLeast = kotlin.ranges.RangesKt.coerceAtLeast(kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10)), 16);
            resultMap = new LinkedHashMap(coerceAtLeast);
            for (Object result : list) {
                V2TIMFriendInfo friendInfo = ((V2TIMFriendInfoResult) result).getFriendInfo();
                String userID = friendInfo != null ? friendInfo.getUserID() : null;
                // A result with no friend info, or with a null user ID, is stored under the
                // empty-string key. Several such results collapse to one entry, the last one.
                if (userID == null) {
                    userID = "";
                } else {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(userID);
                }
                // A repeated user ID overwrites the earlier result but keeps the key's first
                // position.
                resultMap.put(userID, result);
            }
        } else {
            // A null list yields kotlin.collections.MapsKt.emptyMap() instead of a failure.
            resultMap = kotlin.collections.MapsKt.emptyMap();
        }
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        continuation.resumeWith(resultMap);
    }

    public GetFriendInfoListCallback(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }
}
