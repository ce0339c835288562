package io.trtc.tuikit.atomicxcore.impl.group;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;
import io.trtc.tuikit.atomicxcore.impl.contact.CallbackFailureDelivery;

/**
 * Maps a whole member list to group members for the suspended caller. Unlike
 * GroupMemberPageCallback, it never touches the store's paging cursor.
 */
public final class GroupMemberListCallback implements V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> {
    public final kotlinx.coroutines.n_2 continuation;
    public final GroupMemberStoreImpl store;

    public GroupMemberListCallback(kotlinx.coroutines.n_2 continuation, GroupMemberStoreImpl store) {
        this.continuation = continuation;
        this.store = store;
    }

    @Override
    public final void onSuccess(List<V2TIMGroupMemberFullInfo> it) {
        List groupMembers;
        // A null list resumes with the yb.n_2.i() fallback instead of failing. Each entry is
        // converted through GroupMemberStoreImpl.toGroupMember in source order.
        if (it != null) {
            Iterable memberInfos = it;
            Collection destination = new ArrayList(yb.n_2.q(memberInfos, 10));
            Iterator iterator = memberInfos.iterator();
            while (iterator.hasNext()) {
                V2TIMGroupMemberFullInfo memberInfo = (V2TIMGroupMemberFullInfo) iterator.next();
                destination.add(GroupMemberStoreImpl.toGroupMember(memberInfo));
            }
            groupMembers = (List) destination;
        } else {
            groupMembers = yb.n_2.i();
        }
        kotlinx.coroutines.n_2 continuation = this.continuation;
        xb.o_2.a_2 companion = xb.o_2.b;
        continuation.resumeWith(xb.o_2.b(groupMembers));
    }

    /**
     * The code and description become an ErrorCodeException that CallbackFailureDelivery passes to
     * the continuation.
     */
    @Override
    public final void onError(int i, String str) {
        kotlinx.coroutines.n_2 continuation = this.continuation;
        xb.o_2.a_2 companion = xb.o_2.b;
        CallbackFailureDelivery.deliverFailure(
            new ErrorCodeException(Integer.valueOf(i), str),
            continuation
        );
    }
}
