// Stand-in for the Tencent X5/TBS browser SDK (not served): hands on to android.webkit.
package com.tencent.smtt.export.external.interfaces;

public class WebResourceResponse {
    public void setData(java.io.InputStream inputStream) {}
    public void setMimeType(java.lang.String s) {}
    public void setEncoding(java.lang.String s) {}
}
