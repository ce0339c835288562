// Stand-in for the Tencent X5/TBS browser SDK (not served): hands on to android.webkit.
package com.tencent.smtt.sdk;

public class CookieManager {
    public static com.tencent.smtt.sdk.CookieManager getInstance() { return null; }
    public void setAcceptCookie(boolean b) {}
    public void setCookie(java.lang.String s, java.lang.String s2) {}
    public void flush() {}
    public java.lang.String getCookie(java.lang.String s) { return null; }
    public void removeAllCookie() {}
}
