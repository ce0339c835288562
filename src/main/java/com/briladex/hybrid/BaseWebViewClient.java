package com.briladex.hybrid;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Tells the screen when a page has loaded.
 */
public class BaseWebViewClient extends WebViewClient {
    private final HybridWebListener mHybridWebListener;

    public BaseWebViewClient(HybridWebView webView, HybridWebListener hybridWebListener) {
        mHybridWebListener = hybridWebListener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (mHybridWebListener != null) {
            mHybridWebListener.onPageFinished(view, url);
        }
    }
}
