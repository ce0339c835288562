/*
 * Handles one page of a cursor-based group search. The store's group cursor is read before being
 * overwritten with the SDK's next cursor, and it tells whether the page replaces or extends the
 * stored group results. Groups are converted by SearchStoreImpl.parseGroupSearchResult, with null
 * conversions dropped. The total count and the inverted finished flag are then published and the
 * coroutine resumes with Unit, while a null result or an SDK error resumes it with an
 * ErrorCodeException.
 */
package io.trtc.tuikit.atomicxcore.impl.search;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupSearchResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.search.GroupSearchInfo;
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class GroupSearchPageCallback implements V2TIMValueCallback {
    public final SearchStoreImpl searchStore;
    public final kotlin.coroutines.Continuation continuation;

    public GroupSearchPageCallback(SearchStoreImpl searchStoreImpl, kotlin.coroutines.Continuation continuation) {
        this.searchStore = searchStoreImpl;
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(Object value) {
        V2TIMGroupSearchResult searchResult = (V2TIMGroupSearchResult) value;
        kotlin.Unit unit;
        if (searchResult != null) {
            SearchStoreImpl that = this.searchStore;
            kotlin.coroutines.Continuation continuation = this.continuation;
            // An empty cursor means this response is the first page.
            boolean isFirstPage = that.getGroupCursor().length() == 0;
            String nextCursor = searchResult.getNextCursor();
            // A null next cursor is stored as empty, so the following response is treated as a
            // first page again.
            that.setGroupCursor(nextCursor != null ? nextCursor : "");
            List<V2TIMGroupInfo> groupList = searchResult.getGroupList();
            List groupInfos;
            if (groupList != null) {
                ArrayList parsedInfos = new ArrayList();
                groupInfos = parsedInfos;
                for (V2TIMGroupInfo info : groupList) {
                    // Groups the parser returns null for are skipped, so a page can add fewer
                    // items than the SDK sent.
                    GroupSearchInfo groupSearchInfo = SearchStoreImpl.parseGroupSearchResult(that, info);
                    if (groupSearchInfo != null) {
                        parsedInfos.add(groupSearchInfo);
                    }
                }
            } else {
                groupInfos = kotlin.collections.CollectionsKt.emptyList();
            }
            if (isFirstPage) {
                that.getGroupResults().setValue(groupInfos);
            } else {
                MutableStateFlow groupResults = that.getGroupResults();
                // Later pages are appended after the stored list; for example, 20 stored plus 20
                // new gives 40, in arrival order.
                groupResults.setValue(kotlin.collections.CollectionsKt.plus((Collection) groupResults.getValue(), groupInfos));
            }
            // The page index takes the SDK total count rather than the number of groups loaded.
            that.getGroupPageIndex().setValue(searchResult.getTotalCount());
            that.getGroupHasMore().setValue(!searchResult.getIsFinished());
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            unit = kotlin.Unit.INSTANCE;
            continuation.resumeWith(unit);
        } else {
            // A null result changes neither the cursor nor the store before the failure below.
            unit = null;
        }
        if (unit == null) {
            kotlin.coroutines.Continuation continuation = this.continuation;
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            continuation.resumeWith(kotlin.ResultKt.createFailure(new ErrorCodeException(-1, "Internal error")));
        }
    }

    @Override
    public final void onError(int code, String message) {
        kotlin.coroutines.Continuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        continuation.resumeWith(kotlin.ResultKt.createFailure(new ErrorCodeException(code, message != null ? message : "Group search failed")));
    }
}
