package com.fentedor.mediclientcbd.config;

import com.zallalio.common.util.SPUtil;

public class AppConfig {

    /**
     * Global debug switch; it stays false unless setDebug is called.
     */
    public static boolean isDebug = false;

    public static void setDebug(boolean isDebug){
        AppConfig.isDebug = isDebug;
    }

    /**
     * The address a request of the older screens goes to. They name their server in full; when the
     * custom address is set (SPUtil is_customUrl / custom_http_url, the setting that
     * DevelopmentConfig reads), it takes the place of the scheme and host, so
     * "http://m.host.example/member/login/" goes to "http://127.0.0.1:8080/member/login/".
     */
    public static String getRequestUrl(String url) {
        if (url == null || !(Boolean) SPUtil.get("is_customUrl", false)) {
            return url;
        }
        String custom = (String) SPUtil.get("custom_http_url", "");
        int scheme = url.indexOf("://");
        if (custom.isEmpty() || scheme < 0) {
            return url;
        }
        int path = url.indexOf('/', scheme + 3);
        String base = custom.endsWith("/") ? custom.substring(0, custom.length() - 1) : custom;
        return path < 0 ? base : base + url.substring(path);
    }
}
