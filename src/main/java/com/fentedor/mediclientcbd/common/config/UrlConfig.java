package com.fentedor.mediclientcbd.common.config;

import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.utils.SPUtils;
import com.zallalio.common.util.SPUtil;

/**
 * 说明 获取baseUrl
 */
public class UrlConfig {

    /**
     * Every request base comes from BaseUrl; to switch servers, change the constant it returns.
     */
    public static String getBaseUrl() {
        String url = BaseUrl.getBaseUrl();
        return url;
    }

    //供系统缓存URL使用
    public static String getSystemCacheUrl() {
        // Gives "" when no "url" was saved. The cast assumes any stored value is a String.
        String url = (String) SPUtils.readTempData(ClientApp.getApp(), "url", "");
        return url;
    }


    private static class BaseUrl {
        private static final String BASE_URL_P3 = "https://p3.app.example";
        private static final String BASE_URL_M2 = "https://m2.app.example";
        private static final String BASE_URL_214 = "http://192.168.10.214";
        private static final String BASE_URL_TEST = "http://192.168.10.214:8058";

        public static String getBaseUrl() {
            // A custom environment (the is_customUrl / custom_http_url setting that
            // DevelopmentConfig also reads) takes the place of the server. The other constants are
            // not returned here.
            if ((Boolean) SPUtil.get("is_customUrl", false)) {
                return (String) SPUtil.get("custom_http_url", BASE_URL_M2);
            }
            return BASE_URL_M2;
        }
    }


}
