/*
 * Receives the SDK's answer to a logout started by LoginStoreImpl.logout. On failure it logs,
 * passes the code to the caller, and leaves the store's status as it was. On success it sets the
 * status to UNLOGIN before telling the caller.
 */
package io.trtc.tuikit.atomicxcore.impl.login;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.login.LoginStatus;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;

public final class LogoutCallback implements V2TIMCallback {
    public final LoginStoreImpl store;
    public final CompletionHandler completion;

    public LogoutCallback(LoginStoreImpl loginStoreImpl, CompletionHandler completionHandler) {
        this.store = loginStoreImpl;
        this.completion = completionHandler;
    }

    @Override // com.tencent.imsdk.v2.V2TIMCallback
    public final void onError(int code, String desc) {
        String message = "Response: logout failed code=" + code + ", desc=" + desc;
        this.store.logger.log(2, message);
        CompletionHandler completionHandler = this.completion;
        if (completionHandler != null) {
            // A null description becomes fixed text, so the handler's message is not null.
            if (desc == null) {
                desc = "Unknown error";
            }
            completionHandler.onFailure(code, desc);
        }
    }

    @Override // com.tencent.imsdk.v2.V2TIMCallback
    public final void onSuccess() {
        // The profile flow is not cleared here, so the last user's profile stays readable after
        // logout.
        this.store.loginStatus.setValue(LoginStatus.UNLOGIN);
        TranscriberLog.log(this.store.logger, "Response: logout success", "message", 0, "Response: logout success");
        CompletionHandler completionHandler = this.completion;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
