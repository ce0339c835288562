package io.trtc.tuikit.atomicxcore.impl.search;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.search.GroupSearchInfo;
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles a one-shot group search. It replaces the stored groups and marks the search as complete.
 */
public final class GroupSearchCallback implements V2TIMValueCallback {
    public final SearchStoreImpl searchStore;
    public final bc.j_2 continuation;

    public GroupSearchCallback(SearchStoreImpl searchStoreImpl, bc.j_2 continuation) {
        this.searchStore = searchStoreImpl;
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(Object object) {
        List listResult = (List) object;
        List groupInfos;
        if (listResult != null) {
            SearchStoreImpl that = this.searchStore;
            ArrayList parsedInfos = new ArrayList();
            groupInfos = parsedInfos;
            // Groups the parser rejects with null are dropped.
            for (V2TIMGroupInfo info : (Iterable<V2TIMGroupInfo>) listResult) {
                GroupSearchInfo groupSearchInfo = SearchStoreImpl.parseGroupSearchResult(that, info);
                if (groupSearchInfo != null) {
                    parsedInfos.add(groupSearchInfo);
                }
            }
        } else {
            groupInfos = yb.n_2.i();
        }
        this.searchStore.getGroupResults().setValue(groupInfos);
        // The page index is the number of groups kept after parsing, not the raw SDK count.
        this.searchStore.getGroupPageIndex().setValue(Integer.valueOf(groupInfos.size()));
        this.searchStore.getGroupHasMore().setValue(false);
        bc.j_2 continuation = this.continuation;
        xb.o_2.a_2 companion = xb.o_2.b;
        continuation.resumeWith(xb.o_2.b(xb.y_2.a));
    }

    @Override
    public final void onError(int code, String message) {
        bc.j_2 continuation = this.continuation;
        xb.o_2.a_2 companion = xb.o_2.b;
        continuation.resumeWith(xb.o_2.b(xb.p.a(new ErrorCodeException(code, message != null ? message : "Group search failed"))));
    }
}
