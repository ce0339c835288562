/*
 * Chooses the HTTP, socket and web-page base URLs from a development mode. A flag saved in
 * preferences can override the HTTP and socket addresses with custom ones. setCertificate installs
 * client certificates for HTTPS when the resolved service URL matches the pre-release address.
 * Every URL getter consults getDevelopmentMode, so that one method decides which environment all
 * of them point at.
 */
package com.fentedor.mediclientcbd.app.config;

import com.zallalio.common.http.OkHttpManager;
import com.zallalio.common.http.util.HttpsUtils;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.util.SPUtil;
import com.fentedor.mediclientcbd.util.CommonUtil;

import javax.net.ssl.SSLSocketFactory;

public class DevelopmentConfig {

    public static final String PRE_RELEASE_HTTP_URL = "https://gateway.example";//预发布环境
    public static final String RELEASE_HTTP_URL = "https://gateway.example";//正式环境
    public static final String DEBUG_HTTP_URL = "https://dev-gateway.example";//测试用
    public static final String PRE_RELEASE_SOCKET_URL = "wss://gateway.example/chat";
    public static final String RELEASE_SOCKET_URL = "wss://gateway.example/chat";
    public static final String DEBUG_SOCKET_URL = "wss://dev-gateway.example/chat-service/chat";


    public static final String DEBUG_H5_URL = "https://dev-gateway.example/wechatweb/#/";
    public static final String RELEASE_H5_URL = "https://h5.example/wechatweb/#/";

    public static final String DEBUG_H5_URL_NEW = "https://dev-gateway.example/webview/#/";
    public static final String RELEASE_H5_URL_NEW = "https://webview.example/webview/#/";
    public static final String ANY_DEBUG_H5_URL_NEW = "https://dev-gateway.example/webview/#/";
    public static final int TEST_MODE = 0; // 0.开发环境模式 1.预发布模式 2.正式环境模式
    public static final int PRE_RELEASE_MODE = 1; // 0.开发环境模式 1.预发布模式 2.正式环境模式
    public static final int RELEASE_DODE = 2; // 0.开发环境模式 1.预发布模式 2.正式环境模式

    public static String getH5UrlNew() {
        if (getDevelopmentMode() == RELEASE_DODE) {
            return RELEASE_H5_URL_NEW;
        } else {
            return DEBUG_H5_URL_NEW;
        }
    }

    /**
     * Same as getH5UrlNew, except that the non-release address comes from ANY_DEBUG_H5_URL_NEW.
     */
    public static String getAnyXUrlNew() {
        if (getDevelopmentMode() == RELEASE_DODE) {
            return RELEASE_H5_URL_NEW;
        } else {
            return ANY_DEBUG_H5_URL_NEW;
        }
    }

    /**
     * Returns the fixed value 2, so each getter here takes its release branch unless the
     * custom-URL flag is set.
     */
    public static int getDevelopmentMode() {
        return RELEASE_DODE;
    }

    public static String getH5Url() {
        if (getDevelopmentMode() == RELEASE_DODE) {
            return RELEASE_H5_URL;
        } else {
            return DEBUG_H5_URL;
        }
    }

    /**
     * When the saved is_customUrl flag is true, returns custom_http_url, or an empty string if
     * none is stored. Otherwise pre-release and release both map to RELEASE_HTTP_URL and any other
     * mode maps to DEBUG_HTTP_URL; for example, mode 1 gives the release gateway.
     */
    public static String getServiceUrl() {
        boolean customBoolean = (Boolean) SPUtil.get("is_customUrl", false);
        MaxLog.d("TAG", "是否自定义环境了" + customBoolean);
        if (customBoolean) {
            return (String) SPUtil.get("custom_http_url", "");
        } else {
            int developmentMode = getDevelopmentMode();
            switch (developmentMode) {
                case PRE_RELEASE_MODE:
                case RELEASE_DODE:
                    return RELEASE_HTTP_URL;
                case TEST_MODE:
                default:
                    return DEBUG_HTTP_URL;
            }
        }

    }

    /**
     * Reads the same is_customUrl flag but returns custom_socket_url, so the HTTP and socket
     * overrides are switched on together.
     */
    public static String getSocketUrl() {
        boolean customBoolean = (Boolean) SPUtil.get("is_customUrl", false);
        if (customBoolean) {
            return (String) SPUtil.get("custom_socket_url", "");
        } else {
            int developmentMode = getDevelopmentMode();
            switch (developmentMode) {
                case TEST_MODE:
                    return DEBUG_SOCKET_URL;
                case PRE_RELEASE_MODE:
                case RELEASE_DODE:
                    return RELEASE_SOCKET_URL;
                default:
                    return DEBUG_HTTP_URL;
            }
        }
    }

    /**
     * 设置双向证书
     */
    public static void setCertificate() {
        // PRE_RELEASE_HTTP_URL and RELEASE_HTTP_URL hold the same string. With mode 2 and no
        // custom URL, this check therefore passes and the certificates are installed.
        if (getServiceUrl().equals(PRE_RELEASE_HTTP_URL)) {
            // Builds the socket factory from the ca.crt and client.p12 assets and hands it to the
            // shared OkHttpManager.
            SSLSocketFactory ss = HttpsUtils.getSocketFactory(CommonUtil.getAsset("ca.crt"), "<KEYSTORE_PASSWORD>".toCharArray(), CommonUtil.getAsset("client.p12"));
            OkHttpManager.getInstance().setCertificates(ss);
        }
    }
}
