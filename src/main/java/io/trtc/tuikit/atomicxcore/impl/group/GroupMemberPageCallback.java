/*
 * Handles one page of a paged group-member query. It converts the page's members, stores the page
 * cursor on the store as nextSeq, and then resumes the waiting coroutine with the converted list.
 * Because nextSeq is written before the resume, code that continues after the suspension and asks
 * for the next page reads the updated cursor. On error, the SDK code and description become an
 * ErrorCodeException passed with the continuation to CallbackFailureDelivery.deliverFailure, and
 * nextSeq is not touched.
 */
package io.trtc.tuikit.atomicxcore.impl.group;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;
import io.trtc.tuikit.atomicxcore.impl.contact.CallbackFailureDelivery;

public final class GroupMemberPageCallback implements V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
    public final kotlinx.coroutines.CancellableContinuation continuation;
    /**
     * The store that receives the cursor. Note that the constructor takes the store first and the
     * continuation second.
     */
    public final GroupMemberStoreImpl store;

    public GroupMemberPageCallback(GroupMemberStoreImpl store, kotlinx.coroutines.CancellableContinuation continuation) {
        this.store = store;
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(V2TIMGroupMemberInfoResult result) {
        List groupMembers;
        // A null result does not throw. It yields the kotlin.collections.CollectionsKt.emptyList() fallback list, and nextSeq
        // becomes 0.
        List fullInfoList = result != null ? result.getMemberInfoList() : null;
        if (fullInfoList != null) {
            List srcList = fullInfoList;
            // For a List, collectionSizeOrDefault gives its size, so a 50-member page allocates
            // capacity 50.
            List destList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(srcList, 10));
            Iterator iterator = srcList.iterator();
            while (iterator.hasNext()) {
                V2TIMGroupMemberFullInfo fullInfo = (V2TIMGroupMemberFullInfo) iterator.next();
                // A null entry throws NullPointerException here, before nextSeq is written, and
                // the continuation is then left without a resume.
                kotlin.jvm.internal.Intrinsics.checkNotNull(fullInfo);
                destList.add(GroupMemberStoreImpl.toGroupMember(fullInfo));
            }
            groupMembers = destList;
        } else {
            groupMembers = kotlin.collections.CollectionsKt.emptyList();
        }
        // If result is non-null but its member list is null, the page resumes empty while nextSeq
        // still takes result.getNextSeq().
        this.store.nextSeq = result != null ? result.getNextSeq() : 0L;
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        continuation.resumeWith(groupMembers);
    }

    @Override
    public final void onError(int code, String desc) {
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        // On failure nextSeq keeps the previous page's value.
        CallbackFailureDelivery.deliverFailure(
            new ErrorCodeException(Integer.valueOf(code), desc),
            continuation
        );
    }
}
