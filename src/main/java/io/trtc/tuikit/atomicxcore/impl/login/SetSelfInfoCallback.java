/*
 * Completes a setSelfInfo request by folding the requested profile into the store once the SDK
 * accepts it. It holds the request and the caller's handler, both passed in by
 * LoginStoreImpl.setSelfInfo. On error the store is left unchanged and the caller gets the SDK
 * code. On success it builds a new UserProfile field by field and publishes it to the profile flow
 * before the caller is told.
 */
package io.trtc.tuikit.atomicxcore.impl.login;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.login.AllowType;
import io.trtc.tuikit.atomicxcore.api.login.Gender;
import io.trtc.tuikit.atomicxcore.api.login.UserProfile;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;

import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SetSelfInfoCallback implements V2TIMCallback {
    public final LoginStoreImpl store;
    /**
     * The same object whose non-null fields were sent to the SDK. Here, a null field means that
     * field keeps its stored value.
     */
    public final UserProfile requestedProfile;
    public final CompletionHandler completion;

    public SetSelfInfoCallback(LoginStoreImpl loginStoreImpl, UserProfile userProfile, CompletionHandler completionHandler) {
        this.store = loginStoreImpl;
        this.requestedProfile = userProfile;
        this.completion = completionHandler;
    }

    @Override // com.tencent.imsdk.v2.V2TIMCallback
    public final void onError(int code, String desc) {
        String message = "Response: setSelfInfo failed code=" + code + ", desc=" + desc;
        this.store.logger.log(2, message);
        CompletionHandler completionHandler = this.completion;
        if (completionHandler != null) {
            if (desc == null) {
                desc = "Unknown error";
            }
            completionHandler.onFailure(code, desc);
        }
    }

    @Override // com.tencent.imsdk.v2.V2TIMCallback
    public final void onSuccess() {
        // Merge the updated fields over the current profile; unset fields keep their old values.
        UserProfile userProfile = (UserProfile) this.store.userProfile.getValue();
        MutableStateFlow profileFlow = this.store.userProfile;
        String userID = userProfile != null ? userProfile.getUserID() : null;
        // The user id falls back from the current profile to the id stored at login, then to an
        // empty string. An empty profile id counts as missing, so a profile id of "" with a login
        // id of "u1" gives "u1".
        if (userID == null || userID.isEmpty()) {
            userID = this.store.userId;
        }
        if (userID == null) {
            userID = "";
        }
        // Each field takes the requested value if one was given, otherwise the stored one. If no
        // profile has been loaded yet, unset fields become null. For example, a stored nickname
        // "A" with level 2, plus a request for nickname "B" with a null level, gives nickname "B"
        // and level 2.
        String nickname = this.requestedProfile.getNickname();
        if (nickname == null) {
            nickname = userProfile != null ? userProfile.getNickname() : null;
        }
        String avatarURL = this.requestedProfile.getAvatarURL();
        if (avatarURL == null) {
            avatarURL = userProfile != null ? userProfile.getAvatarURL() : null;
        }
        String selfSignature = this.requestedProfile.getSelfSignature();
        if (selfSignature == null) {
            selfSignature = userProfile != null ? userProfile.getSelfSignature() : null;
        }
        Gender gender = this.requestedProfile.getGender();
        if (gender == null) {
            gender = userProfile != null ? userProfile.getGender() : null;
        }
        Integer role = this.requestedProfile.getRole();
        if (role == null) {
            role = userProfile != null ? userProfile.getRole() : null;
        }
        Integer level = this.requestedProfile.getLevel();
        if (level == null) {
            level = userProfile != null ? userProfile.getLevel() : null;
        }
        Long birthday = this.requestedProfile.getBirthday();
        if (birthday == null) {
            birthday = userProfile != null ? userProfile.getBirthday() : null;
        }
        AllowType allowType = this.requestedProfile.getAllowType();
        if (allowType == null) {
            allowType = userProfile != null ? userProfile.getAllowType() : null;
        }
        Map customInfo = this.requestedProfile.getCustomInfo();
        // The custom map replaces the stored map as a whole; its keys are not merged. The finished
        // snapshot is published in a single setValue, so observers see either the old profile or
        // the complete new one.
        profileFlow.setValue(new UserProfile(userID, nickname, avatarURL, selfSignature, gender, role, level, birthday, allowType, customInfo != null ? customInfo : userProfile != null ? userProfile.getCustomInfo() : null));
        TranscriberLog.log(this.store.logger, "Response: setSelfInfo success", "message", 0, "Response: setSelfInfo success");
        CompletionHandler completionHandler = this.completion;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
