// Stand-in for the Tencent X5/TBS browser SDK (not served): hands on to android.webkit.
package com.tencent.smtt.export.external.interfaces;

public class WebResourceRequest {
    public android.net.Uri getUrl() { return null; }
}
