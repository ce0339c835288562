// Stand-in for the Tencent X5/TBS browser SDK (not served): a WebChromeClient whose callbacks take the X5
// WebView; the system WebView's callbacks are handed on to them.
package com.tencent.smtt.sdk;

public class WebChromeClient extends android.webkit.WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public final void onProgressChanged(android.webkit.WebView view, int newProgress) {
        if (view instanceof WebView) {
            onProgressChanged((WebView) view, newProgress);
        }
    }
}
