/*
 * Receives the outcome of IMChatSDKManager.login: either the login info or an error code.
 */
package com.fentedor.chat.common;

import com.netease.nimlib.sdk.auth.LoginInfo;

public interface LoginCallback {
    void onSuccess(LoginInfo info);
    void onError(int errorCode);
}
