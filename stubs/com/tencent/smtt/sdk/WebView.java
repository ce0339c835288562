// Stand-in for the Tencent X5/TBS browser SDK (not served): hands on to android.webkit.
package com.tencent.smtt.sdk;

public class WebView {
    public void getContext() {}
    public void loadUrl(java.lang.String s) {}
    public com.tencent.smtt.sdk.WebSettings getSettings() { return null; }
    public java.lang.Object /*FIXME*/ evaluateJavascript(java.lang.String s, java.lang.Object /*FIXME*/ o) { return null; }
    public void setWebViewClient(com.tencent.smtt.sdk.WebViewClient webViewClient) {}
    public void setWebChromeClient(com.valbefen.core.HybridWebChromeClient hybridWebChromeClient) {}
    public void setHorizontalScrollBarEnabled(boolean b) {}
    public void setVerticalScrollBarEnabled(boolean b) {}
    public static void setWebContentsDebuggingEnabled(boolean b) {}
    public com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension getX5WebViewExtension() { return null; }
    public java.lang.String getUrl() { return null; }
}
