/*
 * Turns the SDK's friend-check results into a map from user ID to relation type and resumes a
 * suspended coroutine with that map. An SDK error resumes the coroutine with an ErrorCodeException
 * that carries the SDK code and message.
 */
package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CheckFriendCallback implements V2TIMValueCallback {
    public final kotlinx.coroutines.CancellableContinuation continuation;

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        // Requires a non-null result list. The Kotlin intrinsic throws on null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "result");
        // The LinkedHashMap keeps the SDK list's order. A repeated user ID overwrites the earlier
        // type but keeps its first position.
        Map linkedHashMap = new LinkedHashMap();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            V2TIMFriendCheckResult v2TIMFriendCheckResult = (V2TIMFriendCheckResult) iterator.next();
            // Entries with a non-zero result code are left out rather than failing the whole call,
            // so the map can hold fewer users than were checked. Example: codes 0, 0 and 1 give a
            // two-entry map.
            if (v2TIMFriendCheckResult.getResultCode() == 0) {
                String userID = v2TIMFriendCheckResult.getUserID();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(userID, "getUserID(...)");
                linkedHashMap.put(userID, v2TIMFriendCheckResult.getResultType());
            }
        }
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        continuation.resumeWith(linkedHashMap);
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        // Requires a non-null errorMessage. The Kotlin intrinsic throws on null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMessage, "desc");
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        continuation.resumeWith(kotlin.ResultKt.createFailure(new ErrorCodeException(errorCode, errorMessage)));
    }

    public CheckFriendCallback(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }
}
