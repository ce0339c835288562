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

/**
 * Handles one page of a cursor-paged group search. The first page replaces the stored groups, and
 * later pages are added after them.
 */
public final class GroupSearchPageCallback implements V2TIMValueCallback {
    public final SearchStoreImpl searchStore;
    public final bc.j_2 continuation;

    public GroupSearchPageCallback(SearchStoreImpl searchStoreImpl, bc.j_2 continuation) {
        this.searchStore = searchStoreImpl;
        this.continuation = continuation;
    }

    /**
     * A null result resumes with ErrorCodeException(-1, "Internal error"). The unit flag ensures
     * only one resume happens.
     */
    @Override
    public final void onSuccess(Object value) {
        V2TIMGroupSearchResult searchResult = (V2TIMGroupSearchResult) value;
        xb.y_2 unit;
        if (searchResult != null) {
            SearchStoreImpl that = this.searchStore;
            bc.j_2 continuation = this.continuation;
            // An empty cursor means this response is the first page.
            boolean isFirstPage = that.getGroupCursor().length() == 0;
            String nextCursor = searchResult.getNextCursor();
            // A null next cursor is stored as "". The next response then counts as a first page
            // and replaces the list.
            that.setGroupCursor(nextCursor != null ? nextCursor : "");
            List<V2TIMGroupInfo> groupList = searchResult.getGroupList();
            List groupInfos;
            if (groupList != null) {
                ArrayList parsedInfos = new ArrayList();
                groupInfos = parsedInfos;
                for (V2TIMGroupInfo info : groupList) {
                    // Groups the parser rejects with null are left out of this page.
                    GroupSearchInfo groupSearchInfo = SearchStoreImpl.parseGroupSearchResult(that, info);
                    if (groupSearchInfo != null) {
                        parsedInfos.add(groupSearchInfo);
                    }
                }
            } else {
                groupInfos = yb.n_2.i();
            }
            if (isFirstPage) {
                that.getGroupResults().setValue(groupInfos);
            } else {
                MutableStateFlow groupResults = that.getGroupResults();
                groupResults.setValue(yb.n_2.W((Collection) groupResults.getValue(), groupInfos));
            }
            // The page index holds the SDK's total count, not a page number.
            that.getGroupPageIndex().setValue(searchResult.getTotalCount());
            that.getGroupHasMore().setValue(!searchResult.getIsFinished());
            xb.o_2.a_2 companion = xb.o_2.b;
            unit = xb.y_2.a;
            continuation.resumeWith(xb.o_2.b(unit));
        } else {
            unit = null;
        }
        if (unit == null) {
            bc.j_2 continuation = this.continuation;
            xb.o_2.a_2 companion = xb.o_2.b;
            continuation.resumeWith(xb.o_2.b(xb.p.a(new ErrorCodeException(-1, "Internal error"))));
        }
    }

    @Override
    public final void onError(int code, String message) {
        bc.j_2 continuation = this.continuation;
        xb.o_2.a_2 companion = xb.o_2.b;
        continuation.resumeWith(xb.o_2.b(xb.p.a(new ErrorCodeException(code, message != null ? message : "Group search failed"))));
    }
}
