/*
 * Handles one page of a cursor-based user search. The store's user cursor, read before being
 * replaced by the SDK's next cursor, decides whether the page replaces or extends the stored user
 * results. Each user info becomes a UserProfile, and the total count and inverted finished flag
 * are published before the coroutine resumes with Unit. A null result or an SDK error resumes it
 * with an ErrorCodeException and leaves the store unchanged.
 */
package io.trtc.tuikit.atomicxcore.impl.search;

import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMUserSearchResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.login.UserProfile;
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class UserSearchCallback implements V2TIMValueCallback {
    public final SearchStoreImpl searchStore;
    public final kotlin.coroutines.Continuation continuation;

    public UserSearchCallback(SearchStoreImpl searchStoreImpl, kotlin.coroutines.Continuation continuation) {
        this.searchStore = searchStoreImpl;
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(Object object) {
        V2TIMUserSearchResult searchResult = (V2TIMUserSearchResult) object;
        kotlin.Unit unit;
        if (searchResult != null) {
            SearchStoreImpl that = this.searchStore;
            kotlin.coroutines.Continuation continuation = this.continuation;
            // An empty cursor means this response is the first page.
            boolean isFirstPage = that.getUserCursor().length() == 0;
            String nextCursor = searchResult.getNextCursor();
            // A null next cursor is stored as empty, so the following response is again handled as
            // a first page.
            that.setUserCursor(nextCursor != null ? nextCursor : "");
            List<V2TIMUserInfo> userList = searchResult.getUserList();
            List userProfiles;
            if (userList != null) {
                ArrayList profiles = new ArrayList();
                userProfiles = profiles;
                for (V2TIMUserInfo info : userList) {
                    String userID = info.getUserID();
                    // The trailing mask and marker select the constructor's default arguments.
                    UserProfile userProfile = new UserProfile(userID != null ? userID : "", info.getNickName(), info.getFaceUrl(), null, null, null, null, null, null, null);
                    // Birthday is the only field set after construction; gender, level and the
                    // other profile fields are not filled from the search result.
                    userProfile.setBirthday(info.getBirthday());
                    profiles.add(userProfile);
                }
            } else {
                userProfiles = kotlin.collections.CollectionsKt.emptyList();
            }
            if (isFirstPage) {
                that.getUserResults().setValue(userProfiles);
            } else {
                MutableStateFlow stateFlow = that.getUserResults();
                // Later pages are appended after the stored users; for example, 10 stored plus 10
                // new gives 20. No duplicate check is made.
                stateFlow.setValue(kotlin.collections.CollectionsKt.plus((Collection) stateFlow.getValue(), userProfiles));
            }
            // The page index holds the SDK's total count rather than the number of users loaded.
            that.getUserPageIndex().setValue(searchResult.getTotalCount());
            // Has-more is the inverse of the SDK's finished flag.
            that.getUserHasMore().setValue(!searchResult.getIsFinished());
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            unit = kotlin.Unit.INSTANCE;
            continuation.resumeWith(unit);
        } else {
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
        continuation.resumeWith(kotlin.ResultKt.createFailure(new ErrorCodeException(code, message != null ? message : "User search failed")));
    }
}
