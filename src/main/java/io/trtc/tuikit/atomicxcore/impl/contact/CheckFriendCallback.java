package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns friend-check results into a map from user ID to result type.
 */
public final class CheckFriendCallback implements V2TIMValueCallback {
    public final kotlinx.coroutines.n_2 continuation;

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        kc.n_2.f(list, "result");
        Map linkedHashMap = new LinkedHashMap();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            V2TIMFriendCheckResult v2TIMFriendCheckResult = (V2TIMFriendCheckResult) iterator.next();
            // Results with a nonzero result code are dropped, so the map can hold fewer users than
            // were checked.
            if (v2TIMFriendCheckResult.getResultCode() == 0) {
                String userID = v2TIMFriendCheckResult.getUserID();
                kc.n_2.e(userID, "getUserID(...)");
                // A repeated user ID overwrites the earlier type but keeps its first position in
                // iteration order.
                linkedHashMap.put(userID, v2TIMFriendCheckResult.getResultType());
            }
        }
        kotlinx.coroutines.n_2 continuation = this.continuation;
        xb.o_2.a_2 companion = xb.o_2.b;
        continuation.resumeWith(xb.o_2.b(linkedHashMap));
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        kc.n_2.f(errorMessage, "desc");
        kotlinx.coroutines.n_2 continuation = this.continuation;
        xb.o_2.a_2 companion = xb.o_2.b;
        // This builds the same value as CallbackFailureDelivery.deliverFailure, so keep the two in
        // step.
        continuation.resumeWith(xb.o_2.b(xb.p.a(new ErrorCodeException(errorCode, errorMessage))));
    }

    public CheckFriendCallback(kotlinx.coroutines.n_2 continuation) {
        this.continuation = continuation;
    }
}
