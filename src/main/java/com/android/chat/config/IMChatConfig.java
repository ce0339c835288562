/*
 * Settings for the chat WebSocket, filled in through the nested Builder and passed to
 * IMChatManager.init. That method applies the log flag and hands the whole object to WsManager.
 * The constructor is private, so Builder is the only way to create one. Reconnect defaults to
 * true; the other fields default to null or false.
 */
package com.android.chat.config;

import java.util.HashMap;

import okhttp3.OkHttpClient;

public class IMChatConfig {

    /**
     * WebSocket 地址
     */
    String wsUrl;

    /**
     * OkHttpClient ，可以传入
     */
    OkHttpClient mOkHttpClient;

    /**
     * 是否需要重连
     */
    boolean isNeedReconnect = true;

    /**
     * Cookie 认证
     */
    private String Cookie;

    /**
     * 是否显示日志
     */
    boolean isShowLog;

    /**
     * Headers sent with the socket's opening request.
     */
    HashMap<String, String> headers;

    private IMChatConfig() {
    }

    public String getWsUrl() {
        return wsUrl;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public boolean isNeedReconnect() {
        return isNeedReconnect;
    }

    public String getCookie() {
        return Cookie;
    }

    public boolean isShowLog() {
        return isShowLog;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    /**
     * Each setter writes directly into a single shared instance, and build returns that same
     * instance. Setting a value after build therefore changes the object that was already
     * returned.
     */
    public static class Builder {
        private final IMChatConfig mConfig;

        public Builder() {
            mConfig = new IMChatConfig();
        }

        /**
         * 设置是否需要重连 默认设置为true
         */
        public Builder setNeedReconnect(boolean reconnect) {
            this.mConfig.isNeedReconnect = reconnect;
            return this;
        }

        /**
         * 设置webSocket 的地址
         */
        public Builder setWsUrl(String url) {
            this.mConfig.wsUrl = url;
            return this;
        }

        /**
         * 设置OkHttpClient网络框架
         */
        public Builder setOkHttpClient(OkHttpClient client) {
            this.mConfig.mOkHttpClient = client;
            return this;
        }

        public Builder setCookie(String cookie) {
            this.mConfig.Cookie = cookie;
            return this;
        }

        /**
         * The map is stored by reference, so later changes to it show up in this config.
         */
        public Builder setHeaders(HashMap<String, String> headers) {
            this.mConfig.headers = headers;
            return this;
        }

        public Builder setShowLog(boolean showLog) {
            this.mConfig.isShowLog = showLog;
            return this;
        }

        public IMChatConfig build() {
            return this.mConfig;
        }
    }

}
