// Stand-in for the Tencent X5/TBS browser SDK (not served): hands on to android.webkit.
package com.tencent.smtt.sdk;

public class WebSettings {
    public static class RenderPriority {
    }
    public static final int LOAD_NO_CACHE = 608;
    public void setAllowFileAccess(boolean b) {}
    public void setJavaScriptEnabled(boolean b) {}
    public void setDomStorageEnabled(boolean b) {}
    public void setCacheMode(int i) {}
    public java.lang.Object /*FIXME*/ getUserAgentString() { return null; }
    public void setUserAgentString(java.lang.String s) {}
    public void setJavaScriptCanOpenWindowsAutomatically(boolean b) {}
    public void setSupportZoom(boolean b) {}
    public void setBuiltInZoomControls(boolean b) {}
    public void setUseWideViewPort(boolean b) {}
    public void setLoadWithOverviewMode(boolean b) {}
}
