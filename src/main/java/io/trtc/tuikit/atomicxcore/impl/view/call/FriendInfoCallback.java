/*
 * Handles the result of a friend-info query for the owning CallParticipantView, writing a display
 * name into its nameView and into the shared nameHolder. Only the first result is used. The friend
 * remark wins over the profile nickname, and the participant id is shown when both are empty or
 * the query fails.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import kotlin.jvm.internal.Ref;

import java.util.List;

public final class FriendInfoCallback implements V2TIMValueCallback {

    public final Ref.ObjectRef nameHolder;

    public final CallParticipantView owner;

    public FriendInfoCallback(Ref.ObjectRef nameHolder, CallParticipantView owner) {
        this.nameHolder = nameHolder;
        this.owner = owner;
    }

    @Override
    public final void onError(int code, String desc) {
        this.owner.logger.log(2, "getFriendsInfo fail, code=" + code + " message=" + desc);
        // On failure the participant id is shown in place of a name.
        this.owner.nameView.setText(this.owner.participantInfo.getId());
    }

    @Override
    public final void onSuccess(Object value) {
        List friendInfoResults = (List) value;
        // A null or empty result list leaves both nameView and nameHolder untouched.
        if (friendInfoResults != null && friendInfoResults.size() > 0) {
            V2TIMFriendInfoResult firstResult = (V2TIMFriendInfoResult) friendInfoResults.get(0);
            V2TIMFriendInfo friendInfo = firstResult.getFriendInfo();
            String nickName = null;
            if (friendInfo != null) {
                V2TIMUserInfo userInfo = friendInfo.getUserProfile();
                if (userInfo != null) {
                    nickName = userInfo.getNickName();
                }
            }

            String friendRemark;
            if (friendInfo != null) {
                friendRemark = friendInfo.getFriendRemark();
            } else {
                friendRemark = null;
            }

            // Example: remark "Ann" with nickname "Annie" gives "Ann", while an empty remark with
            // nickname "Annie" gives "Annie". The holder keeps the chosen value even when it is
            // null or empty.
            this.nameHolder.element = friendRemark != null && friendRemark.length() != 0 ? friendRemark : nickName;
            CharSequence displayName = (CharSequence) this.nameHolder.element;

            // Only the text shown falls back to the id; the holder is not changed to the id.
            if (displayName != null && displayName.length() != 0) {
                this.owner.nameView.setText((CharSequence) this.nameHolder.element);
            } else {
                this.owner.nameView.setText(this.owner.participantInfo.getId());
            }
        }
    }
}
