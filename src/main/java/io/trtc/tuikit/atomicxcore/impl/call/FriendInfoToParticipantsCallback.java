package io.trtc.tuikit.atomicxcore.impl.call;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns a friend lookup result from the IM SDK into call participant entries and forwards them to
 * a friend info callback. Each result yields one participant with its ID, remark, nickname and
 * avatar URL taken from the friend info and its user profile. Any missing piece becomes an empty
 * string, and the status and both flags keep their starting values. Errors are passed straight on.
 */
public final class FriendInfoToParticipantsCallback implements V2TIMValueCallback {

    public final FriendInfoCallback callback;

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        // A null result list throws here instead of reaching the callback.
        Intrinsics.checkNotNullParameter(list, "list");
        // An empty result list notifies the wrapped callback of neither success nor error, so
        // callers waiting on it get no answer.
        if (!list.isEmpty()) {
            ArrayList<CallParticipantInfo> participants = new ArrayList<>();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                V2TIMFriendInfo friendInfo = ((V2TIMFriendInfoResult) list.get(i)).getFriendInfo();
                // Starts from an empty participant with status None and both flags false. Only the
                // four text fields are filled in below.
                CallParticipantInfo callParticipantInfo = new CallParticipantInfo("", "", "", "", io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus.None, false, false);
                String userID = friendInfo != null ? friendInfo.getUserID() : null;
                if (userID == null) {
                    userID = "";
                }
                callParticipantInfo.setId(userID);
                String friendRemark = friendInfo != null ? friendInfo.getFriendRemark() : null;
                if (friendRemark == null) {
                    friendRemark = "";
                }
                callParticipantInfo.setRemark(friendRemark);
                V2TIMUserInfo userProfile;
                // The nickname needs both the friend info and its user profile. If either is null
                // the name is empty.
                String nickName = friendInfo == null || (userProfile = friendInfo.getUserProfile()) == null ? null : userProfile.getNickName();
                if (nickName == null) {
                    nickName = "";
                }
                callParticipantInfo.setName(nickName);
                String faceUrl = null;
                if (friendInfo != null) {
                    V2TIMUserInfo faceProfile = friendInfo.getUserProfile();
                    if (faceProfile != null) {
                        faceUrl = faceProfile.getFaceUrl();
                    }
                }
                if (faceUrl == null) {
                    faceUrl = "";
                }
                callParticipantInfo.setAvatarUrl(faceUrl);
                participants.add(callParticipantInfo);
            }
            this.callback.onSuccess(participants);
        }
    }

    @Override
    public final void onError(int code, String message) {
        // The code and message are passed through unchanged, so unlike the completion adapters a
        // null message stays null.
        this.callback.onError(code, message);
    }

    public FriendInfoToParticipantsCallback(FriendInfoCallback friendInfoCallback) {
        this.callback = friendInfoCallback;
    }
}
