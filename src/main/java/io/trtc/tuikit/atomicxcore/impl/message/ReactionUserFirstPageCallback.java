/*
 * Loads the first page of users who reacted to a message into MessageActionStoreImpl. It saves the
 * SDK's next-page cursor, converts each V2TIMUserInfo into a UserProfile, replaces the store's
 * reactionUsers with that page and sets hasMoreReactionUsers from the finished flag. A null result
 * becomes failure code 6017.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMMessageReactionUserResult;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.login.UserProfile;

import java.util.ArrayList;

import kotlin.Unit;

public final class ReactionUserFirstPageCallback implements V2TIMValueCallback {
    public final MessageActionStoreImpl store;
    public final CompletionHandler callback;

    public ReactionUserFirstPageCallback(MessageActionStoreImpl store, CompletionHandler callback) {
        this.store = store;
        this.callback = callback;
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public final void onSuccess(Object obj) {
        MessageActionStoreImpl store = this.store;
        CompletionHandler callback = this.callback;
        V2TIMMessageReactionUserResult v2TIMMessageReactionUserResult = (V2TIMMessageReactionUserResult) obj;
        if (v2TIMMessageReactionUserResult != null) {
            // The cursor is saved before the list is built, so it is updated even when the page
            // holds no users.
            store.reactionNextSeq = v2TIMMessageReactionUserResult.getNextSeq();
            ArrayList arrayList = new ArrayList();
            Iterable<V2TIMUserInfo> userInfoList = v2TIMMessageReactionUserResult.getUserInfoList();
            if (userInfoList != null) {
                for (V2TIMUserInfo v2TIMUserInfo : userInfoList) {
                    String userID = v2TIMUserInfo.getUserID();
                    // A null user ID becomes an empty string; nickname and face URL are copied as
                    // given, birthday is set afterwards and the other profile fields stay null.
                    UserProfile userProfile = new UserProfile(userID != null ? userID : "", v2TIMUserInfo.getNickName(), v2TIMUserInfo.getFaceUrl(), null, null, null, null, null, null, null);
                    userProfile.setBirthday(v2TIMUserInfo.getBirthday());
                    arrayList.add(userProfile);
                }
            }
            // Replacement, not append: a null or empty user list clears whatever users were stored
            // before.
            store.reactionUsers.setValue(arrayList);
            store.hasMoreReactionUsers.setValue(Boolean.valueOf(!v2TIMMessageReactionUserResult.getIsFinished()));
            Unit unit;
            if (callback != null) {
                callback.onSuccess();
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            // The Unit value only records whether a handler ran. With a handler the method returns
            // here; without one it falls through to a check that also finds no handler, so nothing
            // more happens.
            if (unit != null) {
                return;
            }
        }
        if (callback != null) {
            callback.onFailure(6017, "Result is null");
        }
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public final void onError(int errorCode, String errorDesc) {
        CompletionHandler callback = this.callback;
        if (callback != null) {
            if (errorDesc == null) {
                errorDesc = "";
            }
            callback.onFailure(errorCode, errorDesc);
        }
    }
}
