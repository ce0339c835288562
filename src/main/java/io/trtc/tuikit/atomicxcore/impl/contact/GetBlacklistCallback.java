/*
 * Fetches the blacklist for a suspended coroutine. On success each SDK friend info is converted by
 * ContactStoreImpl.convertFriendInfo, marked as blacklisted and collected into a map keyed by user
 * ID. Error code 6015 does not resume the caller; it launches BlackListFetchContinuation on the
 * store's scope with a growing delay. Any other error resumes the caller with an
 * ErrorCodeException. retryCounter is a mutable Ref passed in and handed on to
 * BlackListFetchContinuation, so the retry count lives outside this object.
 */
package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.contact.ContactInfo;
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class GetBlacklistCallback implements V2TIMValueCallback {
    public final kotlinx.coroutines.CancellableContinuation continuation;
    public final ContactStoreImpl viewModel;
    /**
     * Mutable counter held by reference. The increment below is seen by every holder of the same
     * Ref.
     */
    public final kotlin.jvm.internal.Ref.IntRef retryCounter;

    @Override
    public final void onError(int errorCode, String errorMessage) {
        // Error 6015: retry after a delay that grows with each attempt, capped at 50
        if (errorCode == 6015) {
            // The base value is retryCounter.element * 5 + 10 before the cap: 10 on the first retry, 30
            // on the fifth. The counter is bumped afterwards, so the first retry uses 0.
            long delayMillis = kotlin.ranges.RangesKt.coerceAtMost(retryCounter.element * 5L + 10L, 50L);
            // The counter only grows. From the ninth retry on (counter 8: 8*5+10 = 50), the value
            // stays at the cap of 50.
            retryCounter.element++;
            ContactStoreImpl contactStoreImpl = viewModel;
            // The original continuation goes to the launched coroutine instead of being resumed
            // here, so the caller stays suspended across the retry.
            kotlinx.coroutines.BuildersKt.launch(contactStoreImpl.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BlackListFetchContinuation(delayMillis, continuation, contactStoreImpl, retryCounter, null));
            // Returning keeps the 6015 error from also being delivered as a failure.
            return;
        }
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        CallbackFailureDelivery.deliverFailure(new ErrorCodeException(Integer.valueOf(errorCode), errorMessage), continuation);
    }

    @Override
    public final void onSuccess(Object obj) {
        Iterable<V2TIMFriendInfo> iterable = (List) obj;
        List list;
        // A null SDK list becomes an empty list, which ends as an empty map instead of a failure.
        if (iterable != null) {
            ContactStoreImpl contactStoreImpl = viewModel;
            // collectionSizeOrDefault presizes the list to the SDK list's size, or to 10 if it is
            // not a Collection.
            Collection arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (V2TIMFriendInfo v2TIMFriendInfo : iterable) {
                contactStoreImpl.getClass();
                ContactInfo convertFriendInfo = ContactStoreImpl.convertFriendInfo(v2TIMFriendInfo);
                // Every converted contact is flagged as in the blacklist, overriding whatever
                // convertFriendInfo set.
                convertFriendInfo.setInBlacklist(Boolean.TRUE);
                arrayList.add(convertFriendInfo);
            }
            list = (List) arrayList;
        } else {
            list = kotlin.collections.CollectionsKt.emptyList();
        }
        Iterable<ContactInfo> contacts = list;
        // Capacity is mapCapacity of the contact count, raised to at least 16. For 20 contacts it
        // is 20/0.75+1 = 27; for 5 contacts it is 16.
        int coerceAtLeast = kotlin.ranges.RangesKt.coerceAtLeast(kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(contacts, 10)), 16);
        LinkedHashMap linkedHashMap = new LinkedHashMap(coerceAtLeast);
        for (ContactInfo contactInfo : contacts) {
            // Keys are user IDs in SDK order. A repeated ID keeps the later contact.
            linkedHashMap.put(contactInfo.getUserID(), contactInfo);
        }
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        continuation.resumeWith(linkedHashMap);
    }

    public GetBlacklistCallback(kotlinx.coroutines.CancellableContinuation continuation, ContactStoreImpl viewModel, kotlin.jvm.internal.Ref.IntRef retryCounter) {
        this.continuation = continuation;
        this.viewModel = viewModel;
        this.retryCounter = retryCounter;
    }
}
