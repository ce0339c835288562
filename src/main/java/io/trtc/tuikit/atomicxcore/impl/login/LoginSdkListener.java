/*
 * Receives session and self-profile events from the IM SDK on behalf of one LoginStoreImpl, which
 * registers it after a successful SDK init. Being kicked off and signature expiry both drop the
 * store's status to UNLOGIN. They then pass a notifier singleton to the store's listener registry,
 * which reaches the registered login listeners. A self-profile update replaces the store's whole
 * profile snapshot with the SDK's data.
 */
package io.trtc.tuikit.atomicxcore.impl.login;

import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import io.trtc.tuikit.atomicxcore.api.login.AllowType;
import io.trtc.tuikit.atomicxcore.api.login.Gender;
import io.trtc.tuikit.atomicxcore.api.login.LoginStatus;
import io.trtc.tuikit.atomicxcore.api.login.UserProfile;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LoginSdkListener extends V2TIMSDKListener {
    public final LoginStoreImpl store;

    public LoginSdkListener(LoginStoreImpl loginStoreImpl) {
        this.store = loginStoreImpl;
    }

    @Override // com.tencent.imsdk.v2.V2TIMSDKListener
    public final void onKickedOffline() {
        MutableStateFlow statusFlow;
        Object value;
        statusFlow = this.store.loginStatus;
        // Atomically mark the session as logged out.
        do {
            value = statusFlow.getValue();
        } while (!statusFlow.compareAndSet(value, LoginStatus.UNLOGIN));
        // Listeners are notified only after the status change, so a listener that reads the login
        // state sees UNLOGIN.
        this.store.loginListeners.notify(KickedOfflineNotifier.INSTANCE);
    }

    @Override // com.tencent.imsdk.v2.V2TIMSDKListener
    public final void onSelfInfoUpdated(V2TIMUserFullInfo info) {
        if (info == null) {
            return;
        }
        MutableStateFlow profileFlow = this.store.userProfile;
        String userID = info.getUserID();
        // Gender and allow type are mapped through the API enums' parse. Every field comes from
        // the SDK object, so no value from the previous snapshot survives this update.
        profileFlow.setValue(new UserProfile(userID, info.getNickName(), info.getFaceUrl(), info.getSelfSignature(), Gender.Companion.parse(info.getGender()), info.getRole(), info.getLevel(), info.getBirthday(), AllowType.Companion.parse(info.getAllowType()), info.getCustomInfo()));
    }

    @Override // com.tencent.imsdk.v2.V2TIMSDKListener
    public final void onUserSigExpired() {
        MutableStateFlow statusFlow;
        Object value;
        statusFlow = this.store.loginStatus;
        // Atomically mark the session as logged out.
        do {
            value = statusFlow.getValue();
        } while (!statusFlow.compareAndSet(value, LoginStatus.UNLOGIN));
        this.store.loginListeners.notify(LoginExpiredNotifier.INSTANCE);
    }
}
