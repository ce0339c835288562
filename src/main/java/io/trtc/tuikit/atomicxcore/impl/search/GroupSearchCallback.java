/*
 * Handles a one-shot group search. Each group info from the SDK is converted through
 * SearchStoreImpl.parseGroupSearchResult, groups it returns null for are dropped, and the rest
 * replace the store's group results. The page index becomes the number of groups kept and has-more
 * is cleared, then the coroutine resumes with Unit. An SDK error resumes it with an
 * ErrorCodeException instead.
 */
package io.trtc.tuikit.atomicxcore.impl.search;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.search.GroupSearchInfo;
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;

import java.util.ArrayList;
import java.util.List;

public final class GroupSearchCallback implements V2TIMValueCallback {
    public final SearchStoreImpl searchStore;
    public final kotlin.coroutines.Continuation continuation;

    public GroupSearchCallback(SearchStoreImpl searchStoreImpl, kotlin.coroutines.Continuation continuation) {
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
            for (V2TIMGroupInfo info : (Iterable<V2TIMGroupInfo>) listResult) {
                // The parser is called as a static helper with the store passed in, and a null
                // return drops that group.
                GroupSearchInfo groupSearchInfo = SearchStoreImpl.parseGroupSearchResult(that, info);
                if (groupSearchInfo != null) {
                    parsedInfos.add(groupSearchInfo);
                }
            }
        } else {
            groupInfos = kotlin.collections.CollectionsKt.emptyList();
        }
        // A null SDK list still publishes an empty list with a page index of 0, clearing results
        // from an earlier search.
        this.searchStore.getGroupResults().setValue(groupInfos);
        this.searchStore.getGroupPageIndex().setValue(Integer.valueOf(groupInfos.size()));
        this.searchStore.getGroupHasMore().setValue(false);
        kotlin.coroutines.Continuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        continuation.resumeWith(kotlin.Unit.INSTANCE);
    }

    @Override
    public final void onError(int code, String message) {
        kotlin.coroutines.Continuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        continuation.resumeWith(kotlin.ResultKt.createFailure(new ErrorCodeException(code, message != null ? message : "Group search failed")));
    }
}
