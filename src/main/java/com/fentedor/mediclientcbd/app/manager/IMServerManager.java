/*
 * Connects the chat client to the socket server and reports its state. start connects only while
 * DataCache reports a login, using a config built fresh for each call. That config uses the main
 * HTTP client, the socket URL and the headers below. disconnectMsgServer logs the client out, as
 * clearAccount does.
 */
package com.fentedor.mediclientcbd.app.manager;

import com.zallalio.chat.core.client.IMChatClient;
import com.android.chat.config.IMChatConfig;
import com.zallalio.common.http.OkHttpManager;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.SPUtil;
import com.fentedor.mediclientcbd.app.config.AppConfig;
import com.fentedor.mediclientcbd.cache.AppCache;
import com.fentedor.mediclientcbd.cache.DataCache;
import com.fentedor.mediclientcbd.util.DateUtil;

import java.util.HashMap;

/**
 * 聊天服务器管理
 */
public class IMServerManager {

    private static IMServerManager instance;

    private IMServerManager() {}

    public static IMServerManager getInstance() {
        if (instance == null) {
            instance = new IMServerManager();
        }
        return instance;
    }

    public void start() {
        if (DataCache.getLoginStatus()) {
            // Headers are rebuilt on each connect, so the token in preferences at that moment is
            // sent.
            IMChatClient.getInstance().connect(getConfig());
        }
    }

    private IMChatConfig getConfig() {
        // Reuses the main layer's OkHttpClient and turns logging on.
        IMChatConfig config = new IMChatConfig.Builder()
                .setHeaders(addHeaders())
                .setOkHttpClient(OkHttpManager.getInstance().getOkHttpClient())
                .setShowLog(true).setWsUrl(AppConfig.getSocketUrl()).build();
        return config;
    }

    /**
     * IM连接头
     *
     */
    private HashMap<String, String> addHeaders() {
        // Same values as the main layer's common headers except the channel; a missing token is
        // sent as an empty string.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", (String) SPUtil.get("token", ""));
        headers.put("appname", "android");
        headers.put("appversion", AppUtil.getAppVersionName(AppCache.getContext()));
        headers.put("zoneName", DateUtil.getCurrentTimeZone());
        return headers;
    }

    /**
     * 断开IM连接
     */
    public void disconnectMsgServer() {
        IMChatClient.getInstance().logout();
    }

    /**
     * IM服务链接状态（1 为已连接）
     */
    public boolean isConnected() {
        // Any status other than 1 counts as not connected.
        if (IMChatClient.getInstance().getStatus() == 1) {
            return true;
        }
        return false;
    }


}
