/*
 * Implements the login store on top of the IM SDK's V2TIMManager. Login initializes the SDK,
 * registers a LoginSdkListener, records the credentials and sends the request with a
 * LoginCallback. Results arrive on SDK callbacks, which write into two state flows: the login
 * status and the user profile. Callers observe these through a LoginState built from read-only
 * views of the flows. Logout and setSelfInfo follow the same pattern with LogoutCallback and
 * SetSelfInfoCallback. Adding and removing listeners goes straight to a registry, which the SDK
 * listener notifies when the user is kicked off or the signature expires.
 */
package io.trtc.tuikit.atomicxcore.impl.login;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.login.AllowType;
import io.trtc.tuikit.atomicxcore.api.login.Gender;
import io.trtc.tuikit.atomicxcore.api.login.LoginListener;
import io.trtc.tuikit.atomicxcore.api.login.LoginState;
import io.trtc.tuikit.atomicxcore.api.login.LoginStatus;
import io.trtc.tuikit.atomicxcore.api.login.LoginStore;
import io.trtc.tuikit.atomicxcore.api.login.UserProfile;
import io.trtc.tuikit.atomicxcore.api.view.LogFactory;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;
import io.trtc.tuikit.atomicxcore.impl.common.WeakListenerRegistry;

import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LoginStoreImpl extends LoginStore {
    /**
     * Created on the first successful init and then kept, so later login calls do not add a second
     * SDK listener.
     */
    public LoginSdkListener sdkListener;
    public Context appContext;
    public final TuikitLogger logger = LogFactory.createLogger("LoginStoreImpl", "file", "AtomicXCore-Live", "LoginStoreImpl");
    /**
     * Holds a LoginStatus, starting at UNLOGIN. It is written by LoginCallback, LogoutCallback and
     * LoginSdkListener.
     */
    public final MutableStateFlow loginStatus;
    /**
     * Holds the current UserProfile, or null until a profile lookup or update succeeds.
     * UserInfoCallback and LoginSdkListener replace it whole, while SetSelfInfoCallback merges
     * into it.
     */
    public final MutableStateFlow userProfile;
    public final WeakListenerRegistry loginListeners;
    /**
     * Credentials from the latest login call that got past init. They start empty and are set
     * before the SDK request, so they stay set even if that request fails. SetSelfInfoCallback
     * falls back to userId when the profile has no id.
     */
    public String userId;
    public String userSig;
    public final LoginState loginState;

    public LoginStoreImpl() {
        MutableStateFlow status = StateFlowKt.MutableStateFlow(LoginStatus.UNLOGIN);
        this.loginStatus = status;
        MutableStateFlow profile = StateFlowKt.MutableStateFlow(null);
        this.userProfile = profile;
        this.loginListeners = new WeakListenerRegistry();
        this.userId = "";
        this.userSig = "";
        // Read-only StateFlow views let callers observe both values without being able to set
        // them. This one LoginState object is built once and returned by every getLoginState call.
        this.loginState = new LoginState(FlowKt.asStateFlow(status), FlowKt.asStateFlow(profile));
    }

    @Override
    public final void addLoginListener(LoginListener loginListener) {
        this.loginListeners.register(loginListener);
    }

    @Override
    public final LoginState getLoginState() {
        return this.loginState;
    }

    @Override
    public final void login(Context context, int sdkAppID, String userID, String userSig, CompletionHandler completionHandler) {
        String message = "API: login called with sdkAppID=" + sdkAppID + ", userID=" + userID;
        this.logger.log(0, message);
        V2TIMSDKConfig v2TIMSDKConfig = new V2TIMSDKConfig();
        v2TIMSDKConfig.setLogLevel(4);
        boolean initSDK = V2TIMManager.getInstance().initSDK(context, sdkAppID, v2TIMSDKConfig);
        // If init fails the method stops here. No listener is registered, the stored credentials
        // keep their old values, and the caller gets error 6013.
        if (!initSDK) {
            TranscriberLog.log(this.logger, "API: login initSDK failed", "message", 2, "API: login initSDK failed");
            if (completionHandler != null) {
                completionHandler.onFailure(6013, "Initialization failed");
                return;
            }
            return;
        }
        // Register the SDK listener only once.
        if (initSDK && this.sdkListener == null) {
            this.sdkListener = new LoginSdkListener(this);
            V2TIMManager.getInstance().addIMSDKListener(this.sdkListener);
        }
        // The app id, credentials and context are stored before the SDK login call. This means
        // callbacks, such as SetSelfInfoCallback reading userId, find them already in place.
        setSdkAppID(sdkAppID);
        this.userId = userID;
        this.userSig = userSig;
        // The application context is kept instead of the passed context, so an activity handed to
        // login is not held by the store.
        this.appContext = context.getApplicationContext();
        V2TIMManager.getInstance().login(userID, userSig, new LoginCallback(this, completionHandler, userID));
    }

    @Override
    public final void logout(CompletionHandler completionHandler) {
        this.logger.log(0, "API: logout called");
        // The status is not changed here. LogoutCallback sets UNLOGIN only after the SDK reports
        // success.
        V2TIMManager.getInstance().logout(new LogoutCallback(this, completionHandler));
    }

    @Override
    public final void removeLoginListener(LoginListener loginListener) {
        this.loginListeners.unregister(loginListener);
    }

    @Override
    public final void setSelfInfo(UserProfile userProfile, CompletionHandler completionHandler) {
        String message = "API: setSelfInfo called with userProfile=" + userProfile;
        this.logger.log(0, message);
        // Only fields set on the profile are sent to the SDK.
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        // For example, a profile that carries only a nickname and level 3 produces an SDK object
        // with just those two fields set. Every other field is left untouched on the server.
        String nickname = userProfile.getNickname();
        if (nickname != null) {
            v2TIMUserFullInfo.setNickname(nickname);
        }
        String avatarURL = userProfile.getAvatarURL();
        if (avatarURL != null) {
            v2TIMUserFullInfo.setFaceUrl(avatarURL);
        }
        String selfSignature = userProfile.getSelfSignature();
        if (selfSignature != null) {
            v2TIMUserFullInfo.setSelfSignature(selfSignature);
        }
        Gender gender = userProfile.getGender();
        if (gender != null) {
            v2TIMUserFullInfo.setGender(gender.getValue());
        }
        Number role = userProfile.getRole();
        if (role != null) {
            v2TIMUserFullInfo.setRole(role.intValue());
        }
        Number level = userProfile.getLevel();
        if (level != null) {
            v2TIMUserFullInfo.setLevel(level.intValue());
        }
        Number birthday = userProfile.getBirthday();
        if (birthday != null) {
            v2TIMUserFullInfo.setBirthday(birthday.longValue());
        }
        AllowType allowType = userProfile.getAllowType();
        if (allowType != null) {
            v2TIMUserFullInfo.setAllowType(allowType.getValue());
        }
        Map customInfo = userProfile.getCustomInfo();
        if (customInfo != null) {
            // The custom map is copied into a new HashMap, so later changes to the caller's map do
            // not reach the request object.
            v2TIMUserFullInfo.setCustomInfo(new HashMap(customInfo));
        }
        // The requested profile is also handed to the callback. On success, the callback can merge
        // these same fields over the store's current snapshot.
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new SetSelfInfoCallback(this, userProfile, completionHandler));
    }
}
