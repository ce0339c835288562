package com.fentedor.mediclientcbd.ui.base;

import android.os.Bundle;

import com.fentedor.mediclientcbd.common.DataManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Base of the in-app web pages: initWebview sets the page up (JavaScript, storage, links opening
 * inside the page), loadUrl loads into it, and the back key goes back in the page's history first.
 */
public abstract class BaseWebViewActivity extends BaseActivity {

    protected DataManager mDataManager;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mDataManager = DataManager.getInstance(this);
        super.onCreate(savedInstanceState);
    }

    protected void initWebview(WebView webView) {
        this.webView = webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    protected void loadUrl(String url) {
        if (webView != null && url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
