/*
 * Fills the store's profile flow from the user lookup that LoginCallback sends after a successful
 * login. An error is only logged, and the profile keeps whatever value it had.
 */
package io.trtc.tuikit.atomicxcore.impl.login;

import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.login.AllowType;
import io.trtc.tuikit.atomicxcore.api.login.Gender;
import io.trtc.tuikit.atomicxcore.api.login.UserProfile;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class UserInfoCallback implements V2TIMValueCallback {
    public final LoginStoreImpl store;

    public UserInfoCallback(LoginStoreImpl loginStoreImpl) {
        this.store = loginStoreImpl;
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public final void onError(int code, String desc) {
        String message = "API: getUsersInfo failed code=" + code + ", desc=" + desc;
        this.store.logger.log(2, message);
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public final void onSuccess(Object obj) {
        List<V2TIMUserFullInfo> list = (List) obj;
        // A null or empty result leaves the profile untouched. Only the first entry is used,
        // because the lookup asks for a single user id.
        if (list != null) {
            V2TIMUserFullInfo v2TIMUserFullInfo = (V2TIMUserFullInfo) CollectionsKt.firstOrNull(list);
            if (v2TIMUserFullInfo != null) {
                MutableStateFlow profileFlow = this.store.userProfile;
                String userID = v2TIMUserFullInfo.getUserID();
                // Every field is copied from the SDK record, replacing the previous snapshot
                // instead of merging into it. Gender and allow type go through the API enums'
                // parse.
                profileFlow.setValue(new UserProfile(userID, v2TIMUserFullInfo.getNickName(), v2TIMUserFullInfo.getFaceUrl(), v2TIMUserFullInfo.getSelfSignature(), Gender.Companion.parse(v2TIMUserFullInfo.getGender()), v2TIMUserFullInfo.getRole(), v2TIMUserFullInfo.getLevel(), v2TIMUserFullInfo.getBirthday(), AllowType.Companion.parse(v2TIMUserFullInfo.getAllowType()), v2TIMUserFullInfo.getCustomInfo()));
            }
        }
    }
}
