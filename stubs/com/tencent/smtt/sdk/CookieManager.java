// Stand-in for the Tencent X5/TBS browser SDK (not served): the WebView cookie store, handed on to android.webkit.CookieManager.
package com.tencent.smtt.sdk;

public class CookieManager {
    private static CookieManager sInstance;
    private final android.webkit.CookieManager manager;

    private CookieManager(android.webkit.CookieManager manager) {
        this.manager = manager;
    }

    public static synchronized CookieManager getInstance() {
        if (sInstance == null) {
            sInstance = new CookieManager(android.webkit.CookieManager.getInstance());
        }
        return sInstance;
    }

    public void setAcceptCookie(boolean accept) {
        manager.setAcceptCookie(accept);
    }

    public void setCookie(String url, String value) {
        manager.setCookie(url, value);
    }

    public String getCookie(String url) {
        return manager.getCookie(url);
    }

    @SuppressWarnings("deprecation")
    public void removeAllCookie() {
        manager.removeAllCookie();
    }

    public void flush() {
        manager.flush();
    }
}
