package com.valbefen.core;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.valbefen.widget.WebViewProgressView;

/**
 * Shows the page's load progress on the progress bar.
 */
public class HybridWebChromeClient extends WebChromeClient {

    private final WebViewProgressView progressView;

    public HybridWebChromeClient(WebViewProgressView progressView) {
        this.progressView = progressView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (progressView != null) progressView.setProgress(newProgress);
    }
}
