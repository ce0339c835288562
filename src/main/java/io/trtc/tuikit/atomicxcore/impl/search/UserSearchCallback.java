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

/**
 * Handles one page of a cursor-paged user search. The first page replaces the stored users, and
 * later pages are added after them.
 */
public final class UserSearchCallback implements V2TIMValueCallback {
    public final SearchStoreImpl searchStore;
    public final bc.j_2 continuation;

    public UserSearchCallback(SearchStoreImpl searchStoreImpl, bc.j_2 continuation) {
        this.searchStore = searchStoreImpl;
        this.continuation = continuation;
    }

    /**
     * A null result resumes with ErrorCodeException(-1, "Internal error"). The unit flag ensures
     * the continuation is resumed once.
     */
    @Override
    public final void onSuccess(Object object) {
        V2TIMUserSearchResult searchResult = (V2TIMUserSearchResult) object;
        xb.y_2 unit;
        if (searchResult != null) {
            SearchStoreImpl that = this.searchStore;
            bc.j_2 continuation = this.continuation;
            // An empty cursor means this response is the first page.
            boolean isFirstPage = that.getUserCursor().length() == 0;
            String nextCursor = searchResult.getNextCursor();
            // A null next cursor is stored as "". The following response then counts as a first
            // page and replaces the list.
            that.setUserCursor(nextCursor != null ? nextCursor : "");
            List<V2TIMUserInfo> userList = searchResult.getUserList();
            List userProfiles;
            if (userList != null) {
                ArrayList profiles = new ArrayList();
                userProfiles = profiles;
                for (V2TIMUserInfo info : userList) {
                    String userID = info.getUserID();
                    // The trailing mask and marker select the constructor's default arguments.
                    UserProfile userProfile = new UserProfile(userID != null ? userID : "", info.getNickName(),
                            info.getFaceUrl(), null, null, null, null, null, null, null, 1016, null);
                    userProfile.setBirthday(info.getBirthday());
                    profiles.add(userProfile);
                }
            } else {
                userProfiles = yb.n_2.i();
            }
            if (isFirstPage) {
                that.getUserResults().setValue(userProfiles);
            } else {
                MutableStateFlow stateFlow = that.getUserResults();
                stateFlow.setValue(yb.n_2.W((Collection) stateFlow.getValue(), userProfiles));
            }
            // The page index holds the SDK's total count, not a page number.
            that.getUserPageIndex().setValue(searchResult.getTotalCount());
            that.getUserHasMore().setValue(!searchResult.getIsFinished());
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
        continuation.resumeWith(xb.o_2.b(xb.p.a(new ErrorCodeException(code, message != null ? message : "User search failed"))));
    }
}
