/*
 * Builds a map from user ID to ReceiveMessageOpt out of the SDK's per-user C2C receive options and
 * resumes a suspended coroutine with that map. SDK errors resume it with an ErrorCodeException
 * instead.
 */
package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt;
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReceiveMessageOptCallback implements V2TIMValueCallback {
    public final kotlinx.coroutines.CancellableContinuation continuation;

    @Override
    public final void onError(int errorCode, String errorMessage) {
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        CallbackFailureDelivery.deliverFailure(new ErrorCodeException(Integer.valueOf(errorCode), errorMessage), continuation);
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        // The map is created before the null check, so a null list resumes with an empty map.
        Map linkedHashMap = new LinkedHashMap();
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                V2TIMReceiveMessageOptInfo v2TIMReceiveMessageOptInfo = (V2TIMReceiveMessageOptInfo) iterator.next();
                String userID = v2TIMReceiveMessageOptInfo.getUserID();
                // Entries without a user ID are skipped rather than keyed under a placeholder. A
                // repeated ID keeps the later option, in the key's first position.
                if (userID != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(userID);
                    // Only the C2C option is read from each info, and
                    // ReceiveMessageOpt.Companion.parse converts it.
                    linkedHashMap.put(userID, ReceiveMessageOpt.Companion.parse(v2TIMReceiveMessageOptInfo.getC2CReceiveMessageOpt()));
                }
            }
        }
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        continuation.resumeWith(linkedHashMap);
    }

    public ReceiveMessageOptCallback(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }
}
