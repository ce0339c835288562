package io.trtc.tuikit.atomicxcore.impl.group;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;
import io.trtc.tuikit.atomicxcore.impl.contact.CallbackFailureDelivery;

/**
 * Resumes the waiting caller with one page of group members. It also records the paging cursor on
 * the store so the next request can continue from it.
 */
public final class GroupMemberPageCallback implements V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
    public final kotlinx.coroutines.n_2 continuation;
    public final GroupMemberStoreImpl store;

    public GroupMemberPageCallback(GroupMemberStoreImpl store, kotlinx.coroutines.n_2 continuation) {
        this.store = store;
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(V2TIMGroupMemberInfoResult it) {
        List groupMembers;
        // A null result does not throw. It yields the yb.n_2.i() fallback list, and nextSeq
        // becomes 0.
        List fullInfoList = it != null ? it.getMemberInfoList() : null;
        if (fullInfoList != null) {
            List srcList = fullInfoList;
            List destList = new ArrayList(yb.n_2.q(srcList, 10));
            Iterator iterator = srcList.iterator();
            while (iterator.hasNext()) {
                V2TIMGroupMemberFullInfo fullInfo = (V2TIMGroupMemberFullInfo) iterator.next();
                kc.n_2.c(fullInfo);
                destList.add(GroupMemberStoreImpl.toGroupMember(fullInfo));
            }
            groupMembers = destList;
        } else {
            groupMembers = yb.n_2.i();
        }
        // nextSeq is stored before resumeWith. That way the resumed caller already sees the cursor
        // for the following page.
        this.store.nextSeq = it != null ? it.getNextSeq() : 0L;
        kotlinx.coroutines.n_2 continuation = this.continuation;
        xb.o_2.a_2 companion = xb.o_2.b;
        continuation.resumeWith(xb.o_2.b(groupMembers));
    }

    /**
     * Failure goes through CallbackFailureDelivery, and store.nextSeq keeps its previous value.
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
