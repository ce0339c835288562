/*
 * Converts friend search results from the IM SDK into FriendSearchInfo objects, publishes them to
 * the shared SearchStoreImpl state flows, and then resumes the waiting coroutine with Unit.
 * Entries without friend info or without a user ID are dropped, and the nested user profile is
 * copied field by field when present. The store is updated before the coroutine resumes, so code
 * continuing after the suspension sees the new results. onError resumes the coroutine with an
 * ErrorCodeException instead and leaves the store untouched.
 */
package io.trtc.tuikit.atomicxcore.impl.search;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.login.AllowType;
import io.trtc.tuikit.atomicxcore.api.login.Gender;
import io.trtc.tuikit.atomicxcore.api.login.UserProfile;
import io.trtc.tuikit.atomicxcore.api.search.FriendSearchInfo;
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FriendSearchCallback implements V2TIMValueCallback {
    /**
     * Store whose friend results, page index and has-more flows this callback overwrites on
     * success.
     */
    public final SearchStoreImpl searchStore;
    public final kotlin.coroutines.Continuation continuation;

    public FriendSearchCallback(SearchStoreImpl searchStoreImpl, kotlin.coroutines.Continuation continuation) {
        this.searchStore = searchStoreImpl;
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(Object result) {
        List listResult = (List) result;
        List friendList;
        if (listResult != null) {
            ArrayList completionList = new ArrayList();
            friendList = completionList;
            // Results keep the SDK order, and skipped entries leave no gap in the list.
            for (V2TIMFriendInfoResult item : (Iterable<V2TIMFriendInfoResult>) listResult) {
                V2TIMFriendInfo friendInfo = item.getFriendInfo();
                FriendSearchInfo info;
                if (friendInfo != null) {
                    String userID = friendInfo.getUserID();
                    // Entries with no user ID are dropped here. In the nested profile below, by
                    // contrast, a missing ID becomes an empty string.
                    if (userID != null) {
                        String friendRemark = friendInfo.getFriendRemark();
                        long friendAddTime = friendInfo.getFriendAddTime();
                        HashMap friendCustomInfo = friendInfo.getFriendCustomInfo();
                        V2TIMUserFullInfo userFullInfo = friendInfo.getUserProfile();
                        UserProfile profile;
                        if (userFullInfo != null) {
                            String profileUserID = userFullInfo.getUserID();
                            // The trailing mask and marker select the constructor's default arguments.
                            profile = new UserProfile(profileUserID != null ? profileUserID : "", userFullInfo.getNickName(), userFullInfo.getFaceUrl(), null, null, null, null, null, null, null);
                            // Gender and allow type arrive as SDK values and are converted by
                            // their companion parse functions.
                            profile.setGender(Gender.Companion.parse(userFullInfo.getGender()));
                            profile.setBirthday(userFullInfo.getBirthday());
                            profile.setLevel(userFullInfo.getLevel());
                            profile.setRole(userFullInfo.getRole());
                            profile.setSelfSignature(userFullInfo.getSelfSignature());
                            profile.setAllowType(AllowType.Companion.parse(userFullInfo.getAllowType()));
                            profile.setCustomInfo(userFullInfo.getCustomInfo());
                        } else {
                            // Without a full profile, a bare profile carrying only the friend's
                            // user ID is built.
                            profile = new UserProfile(userID, null, null, null, null, null, null, null, null, null);
                        }
                        info = new FriendSearchInfo(userID, friendRemark, friendAddTime, friendCustomInfo, profile);
                    } else {
                        info = null;
                    }
                } else {
                    info = null;
                }
                if (info != null) {
                    completionList.add(info);
                }
            }
        } else {
            friendList = kotlin.collections.CollectionsKt.emptyList();
        }
        // Friend search is not paged. The whole list replaces earlier results, the page index
        // becomes the number of entries kept (for example, 5 SDK results with one lacking an ID
        // give 4), and has-more is always false.
        this.searchStore.getFriendResults().setValue(friendList);
        this.searchStore.getFriendPageIndex().setValue(Integer.valueOf(friendList.size()));
        this.searchStore.getFriendHasMore().setValue(false);
        kotlin.coroutines.Continuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        continuation.resumeWith(kotlin.Unit.INSTANCE);
    }

    @Override
    public final void onError(int code, String message) {
        kotlin.coroutines.Continuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        // A null SDK message is replaced with a fixed text, so the exception always carries one.
        continuation.resumeWith(kotlin.ResultKt.createFailure(new ErrorCodeException(code, message != null ? message : "Friend search failed")));
    }
}
