/*
 * Turns the SDK's answer to a member-list query into the kit's group-member list and resumes a
 * waiting coroutine with it. On success, each V2TIMGroupMemberFullInfo is mapped through the
 * static GroupMemberStoreImpl.toGroupMember, and the resulting list becomes the coroutine's
 * success value. On error, the SDK code and description are wrapped in an ErrorCodeException and
 * handed to CallbackFailureDelivery.deliverFailure with the continuation. The store passed at
 * construction is kept alongside.
 */
package io.trtc.tuikit.atomicxcore.impl.group;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;
import io.trtc.tuikit.atomicxcore.impl.contact.CallbackFailureDelivery;

public final class GroupMemberListCallback implements V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> {
    /**
     * This coroutine is suspended until the member list arrives. A CancellableContinuation accepts
     * a single resume, so use one instance per query.
     */
    public final kotlinx.coroutines.CancellableContinuation continuation;
    public final GroupMemberStoreImpl store;

    public GroupMemberListCallback(kotlinx.coroutines.CancellableContinuation continuation, GroupMemberStoreImpl store) {
        this.continuation = continuation;
        this.store = store;
    }

    @Override
    public final void onSuccess(List<V2TIMGroupMemberFullInfo> memberInfoList) {
        List groupMembers;
        // A null list resumes with the kotlin.collections.CollectionsKt.emptyList() fallback instead of failing. Each entry is
        // converted through GroupMemberStoreImpl.toGroupMember in source order.
        if (memberInfoList != null) {
            Iterable memberInfos = memberInfoList;
            // For a List, collectionSizeOrDefault returns its size, so 25 members give an
            // ArrayList with capacity 25 and no regrowth.
            Collection destination = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(memberInfos, 10));
            Iterator iterator = memberInfos.iterator();
            while (iterator.hasNext()) {
                V2TIMGroupMemberFullInfo memberInfo = (V2TIMGroupMemberFullInfo) iterator.next();
                // Entries are passed to toGroupMember without a null check here.
                destination.add(GroupMemberStoreImpl.toGroupMember(memberInfo));
            }
            groupMembers = (List) destination;
        } else {
            groupMembers = kotlin.collections.CollectionsKt.emptyList();
        }
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        // An empty SDK list and a null one both resume with an empty list, so callers cannot tell
        // them apart.
        continuation.resumeWith(groupMembers);
    }

    @Override
    public final void onError(int code, String desc) {
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        // The failure path leaves the store untouched and passes desc on as given, including null.
        CallbackFailureDelivery.deliverFailure(
            new ErrorCodeException(Integer.valueOf(code), desc),
            continuation
        );
    }
}
