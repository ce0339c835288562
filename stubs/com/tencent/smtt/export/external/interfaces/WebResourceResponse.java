// Stand-in for the Tencent X5/TBS browser SDK (not served): a response the app gives instead of the network's; it is the system
// WebView's response type.
package com.tencent.smtt.export.external.interfaces;

import java.io.InputStream;

public class WebResourceResponse extends android.webkit.WebResourceResponse {
    public WebResourceResponse() {
        super(null, null, null);
    }

    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        super(mimeType, encoding, data);
    }
}
