/*
 * Adds a further page of reacting users to MessageActionStoreImpl. It saves the next-page cursor,
 * converts each V2TIMUserInfo to a UserProfile, appends them to the existing reactionUsers and
 * refreshes hasMoreReactionUsers. Unlike the first-page handler it never clears the list, so
 * earlier pages stay in place. A null result is reported as failure code 6017.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMMessageReactionUserResult;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.login.UserProfile;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ReactionUserNextPageCallback implements V2TIMValueCallback {
    public final CompletionHandler callback;
    public final MessageActionStoreImpl store;

    public ReactionUserNextPageCallback(MessageActionStoreImpl messageActionStoreImpl, CompletionHandler completionHandler) {
        this.store = messageActionStoreImpl;
        this.callback = completionHandler;
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public final void onSuccess(Object obj) {
        MessageActionStoreImpl messageActionStoreImpl = this.store;
        CompletionHandler completionHandler = this.callback;
        V2TIMMessageReactionUserResult v2TIMMessageReactionUserResult = (V2TIMMessageReactionUserResult) obj;
        if (v2TIMMessageReactionUserResult != null) {
            // The cursor and the hasMore flag are updated even when this page brings no users.
            messageActionStoreImpl.reactionNextSeq = v2TIMMessageReactionUserResult.getNextSeq();
            if (v2TIMMessageReactionUserResult.getUserInfoList() != null) {
                // A null or empty page leaves reactionUsers untouched instead of writing a new
                // list.
                if (!v2TIMMessageReactionUserResult.getUserInfoList().isEmpty()) {
                    ArrayList arrayList = new ArrayList();
                    Iterable<V2TIMUserInfo> userInfoList = v2TIMMessageReactionUserResult.getUserInfoList();
                    for (V2TIMUserInfo v2TIMUserInfo : userInfoList) {
                        String userID = v2TIMUserInfo.getUserID();
                        UserProfile userProfile = new UserProfile(userID != null ? userID : "", v2TIMUserInfo.getNickName(), v2TIMUserInfo.getFaceUrl(), null, null, null, null, null, null, null);
                        userProfile.setBirthday(v2TIMUserInfo.getBirthday());
                        arrayList.add(userProfile);
                    }
                    MutableStateFlow reactionUsers = messageActionStoreImpl.reactionUsers;
                    // CollectionsKt.plus builds a new list from the current value followed by this
                    // page, so existing users keep their order and the new ones come last. With 20
                    // stored and 10 received, the list holds 30; no duplicate check is made.
                    reactionUsers.setValue(CollectionsKt.plus((Collection) reactionUsers.getValue(), (Iterable) arrayList));
                }
            }
            messageActionStoreImpl.hasMoreReactionUsers.setValue(Boolean.valueOf(!v2TIMMessageReactionUserResult.getIsFinished()));
            Unit unit;
            if (completionHandler != null) {
                completionHandler.onSuccess();
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            // Returns only when a handler ran; without a handler the later check also finds none
            // and nothing is reported.
            if (unit != null) {
                return;
            }
        }
        if (completionHandler != null) {
            completionHandler.onFailure(6017, "Result is null");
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
