package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps each user ID to its whole V2TIMFriendInfoResult, not only the friend info.
 */
public final class GetFriendInfoListCallback implements V2TIMValueCallback {
    public final kotlinx.coroutines.n_2 continuation;

    @Override
    public final void onError(int errorCode, String errorMessage) {
        kotlinx.coroutines.n_2 continuation = this.continuation;
        xb.o_2.a_2 companion = xb.o_2.b;
        CallbackFailureDelivery.deliverFailure(new ErrorCodeException(Integer.valueOf(errorCode), errorMessage), continuation);
    }

    @Override
    public final void onSuccess(Object obj) {
        Map emptyMap;
        List list = (List) obj;
        if (list != null) {
            int coerceAtLeast = pc.d_2.b(yb.e0_2.c(yb.n_2.q(list, 10)), 16);
            emptyMap = new LinkedHashMap(coerceAtLeast);
            for (Object obj2 : list) {
                V2TIMFriendInfo friendInfo = ((V2TIMFriendInfoResult) obj2).getFriendInfo();
                String userID = friendInfo != null ? friendInfo.getUserID() : null;
                // Results with no friend info or no user ID share one fallback key, so only the
                // last of them survives.
                if (userID == null) {
                    userID = "";
                } else {
                    kc.n_2.c(userID);
                }
                emptyMap.put(userID, obj2);
            }
        } else {
            // A null list yields yb.e0_2.g() instead of a failure.
            emptyMap = yb.e0_2.g();
        }
        kotlinx.coroutines.n_2 continuation = this.continuation;
        xb.o_2.a_2 companion = xb.o_2.b;
        continuation.resumeWith(xb.o_2.b(emptyMap));
    }

    public GetFriendInfoListCallback(kotlinx.coroutines.n_2 continuation) {
        this.continuation = continuation;
    }
}
