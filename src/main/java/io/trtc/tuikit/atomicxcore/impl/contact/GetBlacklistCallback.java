package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.contact.ContactInfo;
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Fetches the blacklist as a map from user ID to contact, retrying on error 6015.
 */
public final class GetBlacklistCallback implements V2TIMValueCallback {
    public final kotlinx.coroutines.n_2 continuation;
    public final ContactStoreImpl viewModel;
    public final kc.x_2 retryCounter;

    @Override
    public final void onError(int errorCode, String errorMessage) {
        // Error 6015: retry after a delay that grows with each attempt, capped at 50
        if (errorCode == 6015) {
            // The base value is retryCounter.a * 5 + 10 before the cap: 10 on the first retry, 30
            // on the fifth. The counter is bumped afterwards, so the first retry uses 0.
            long coerceAtMost = pc.d_2.f(retryCounter.a * 5L + 10L, 50L);
            retryCounter.a++;
            ContactStoreImpl contactStoreImpl = viewModel;
            // The continuation and the shared counter are passed to BlackListFetchContinuation and
            // are not resumed on this path.
            kotlinx.coroutines.i_2.d(contactStoreImpl.scope, null, null, new BlackListFetchContinuation(coerceAtMost, continuation, contactStoreImpl, retryCounter, null), 3, null);
            return;
        }
        kotlinx.coroutines.n_2 continuation = this.continuation;
        xb.o_2.a_2 companion = xb.o_2.b;
        CallbackFailureDelivery.deliverFailure(new ErrorCodeException(Integer.valueOf(errorCode), errorMessage), continuation);
    }

    @Override
    public final void onSuccess(Object obj) {
        Iterable<V2TIMFriendInfo> iterable = (List) obj;
        List list;
        if (iterable != null) {
            ContactStoreImpl contactStoreImpl = viewModel;
            Collection arrayList = new ArrayList(yb.n_2.q(iterable, 10));
            for (V2TIMFriendInfo v2TIMFriendInfo : iterable) {
                contactStoreImpl.getClass();
                ContactInfo convertFriendInfo = ContactStoreImpl.convertFriendInfo(v2TIMFriendInfo);
                // Every converted contact is marked as blacklisted, whatever convertFriendInfo
                // set.
                convertFriendInfo.setInBlacklist(Boolean.TRUE);
                arrayList.add(convertFriendInfo);
            }
            list = (List) arrayList;
        } else {
            list = yb.n_2.i();
        }
        Iterable<ContactInfo> iterable2 = list;
        int coerceAtLeast = pc.d_2.b(yb.e0_2.c(yb.n_2.q(iterable2, 10)), 16);
        LinkedHashMap linkedHashMap = new LinkedHashMap(coerceAtLeast);
        for (ContactInfo contactInfo : iterable2) {
            // A repeated user ID keeps only the last contact.
            linkedHashMap.put(contactInfo.getUserID(), contactInfo);
        }
        kotlinx.coroutines.n_2 continuation = this.continuation;
        xb.o_2.a_2 companion = xb.o_2.b;
        continuation.resumeWith(xb.o_2.b(linkedHashMap));
    }

    public GetBlacklistCallback(kotlinx.coroutines.n_2 continuation, ContactStoreImpl viewModel, kc.x_2 retryCounter) {
        this.continuation = continuation;
        this.viewModel = viewModel;
        this.retryCounter = retryCounter;
    }
}
