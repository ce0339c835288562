/*
 * Connects the app's two chat channels: a websocket chat client built from a stored URL and the
 * current cookie, and a NIM login that uses a stored account and token. The URL, account and token
 * are read from temporary preferences through the context held by AppManager, so AppManager.init
 * must have run before any of these helpers are called. An empty stored value makes initChat log
 * and skip, and makes loginNim skip without a callback. stopChat shuts down both channels
 * together.
 */
package com.fentedor.mediclientcbd.chat.utils;

import com.android.chat.config.IMChatConfig;
import com.android.chat.manager.IMChatManager;
import com.fentedor.chat.common.IMChatSDKManager;
import com.fentedor.chat.common.LoginCallback;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.common.AppManager;
import com.fentedor.mediclientcbd.common.CookieManagers;
import com.fentedor.mediclientcbd.utils.SPUtils;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class IMChatUtils {

    public static void initChat() {
        // The client is set up again when it was never initialised or when its websocket is down,
        // so calling initChat while the connection is live does nothing.
        if (!IMChatManager.getInstance().isInit() || !IMChatManager.getInstance().isWsConnected()) {
            String wsUrl = getChatUrl();
            // The "" default passed to SPUtils is what reaches this check when no chat_url is
            // stored, so an unset URL is logged and no connection is tried.
            if (!StringUtil.isEmpty(wsUrl)) {
                IMChatManager.getInstance()
                        .init(new IMChatConfig.Builder()
                                .setCookie(getCookie())
                                .setWsUrl(wsUrl)
                                .build());
            } else {
                MaxLog.d("Websocket 连接url is null");
            }
        }
    }

    public static void loginNim() {
        String account = getNimAccount();
        String token = getNimToken();
        // Both values must be non-empty; if either is missing, no login is attempted and neither
        // callback below ever runs.
        if (!StringUtil.isEmpty(account) && !StringUtil.isEmpty(token)) {
            IMChatSDKManager.getInstance().login(account, token, new LoginCallback() {
                @Override
                public void onSuccess(LoginInfo loginInfo) {
                    // The login result is only logged, so callers of loginNim get no notice of
                    // success or failure.
                    MaxLog.d("TAG", "nim login success:" + loginInfo.getAccount());
                }

                @Override
                public void onError(int code) {
                    MaxLog.d("TAG", "nim login fail code:" + code);
                }
            });
        }
    }

    public static void stopChat() {
        //停止IM聊天
        IMChatManager.getInstance().destorty();
        // The NIM session is logged out after the websocket client is shut down, so neither
        // channel stays open after stopChat.
        IMChatSDKManager.getInstance().logout();
    }

    public static String getChatUrl() {
        // The cast assumes the value stored under "chat_url" is a String.
        return (String) SPUtils.readTempData(AppManager.getInstance().getmContext(), "chat_url", "");
    }

    public static String getCookie() {
        return CookieManagers.getInstance().getCookie();
    }

    public static String getNimAccount() {
        return (String) SPUtils.readTempData(AppManager.getInstance().getmContext(), "nim_account", "");
    }

    public static String getNimToken() {
        return (String) SPUtils.readTempData(AppManager.getInstance().getmContext(), "nim_token", "");
    }

}
