/*
 * Receives the SDK's answer to the login request sent by LoginStoreImpl.login. On failure it logs
 * the error and passes the code to the caller. On success it sets the store's status to LOGINED,
 * tells the caller, and then asks the SDK for that user's profile. UserInfoCallback writes the
 * result of that lookup into the store's profile flow.
 */
package io.trtc.tuikit.atomicxcore.impl.login;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.login.LoginStatus;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;

import kotlin.collections.CollectionsKt;

public final class LoginCallback implements V2TIMCallback {
    public final LoginStoreImpl store;
    public final CompletionHandler completion;
    public final String userID;

    public LoginCallback(LoginStoreImpl loginStoreImpl, CompletionHandler completionHandler, String userID) {
        this.store = loginStoreImpl;
        this.completion = completionHandler;
        this.userID = userID;
    }

    @Override // com.tencent.imsdk.v2.V2TIMCallback
    public final void onError(int code, String desc) {
        String message = "Response: login failed code=" + code + ", desc=" + desc;
        this.store.logger.log(2, message);
        CompletionHandler completionHandler = this.completion;
        if (completionHandler != null) {
            // A null SDK description is replaced with fixed text, so onFailure receives a non-null
            // message.
            if (desc == null) {
                desc = "Unknown error";
            }
            completionHandler.onFailure(code, desc);
        }
    }

    @Override // com.tencent.imsdk.v2.V2TIMCallback
    public final void onSuccess() {
        // The status is set before the handler runs, so code inside the caller's onSuccess already
        // reads LOGINED from the login state.
        this.store.loginStatus.setValue(LoginStatus.LOGINED);
        TranscriberLog.log(this.store.logger, "Response: login success", "message", 0, "Response: login success");
        CompletionHandler completionHandler = this.completion;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
        // Load the logged-in user's profile right after login.
        V2TIMManager.getInstance().getUsersInfo(CollectionsKt.listOf(this.userID), new UserInfoCallback(this.store));
    }
}
