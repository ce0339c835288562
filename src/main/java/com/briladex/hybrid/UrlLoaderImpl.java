/*
 * Wraps a WebView so each loading operation can be called from any thread. Every method checks
 * whether it is on the UI thread; if it is not, it posts a runnable that calls the same method
 * again on the main thread and returns at once, so off-thread calls are asynchronous and the load
 * starts later. On the UI thread the call goes straight to the WebView. loadDataWithBaseURL posts
 * through its own main-looper Handler, while the others use HybridWebUtils.runInUiThread.
 */
package com.briladex.hybrid;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.Map;

public class UrlLoaderImpl implements IUrlLoader {
    private WebView mWebView;

    public UrlLoaderImpl(WebView webView) {
        mWebView = webView;
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The null initializer runs before the constructor body, despite its position in the source,
     * so the Handler assigned in the constructor is kept.
     */
    private Handler mHandler = null;

    @Override
    public void loadData(final String data, final String mimeType, final String encoding) {
        if (!HybridWebUtils.isUIThread()) {
            HybridWebUtils.runInUiThread(new Runnable() {
                @Override
                public void run() {
                    loadData(data, mimeType, encoding);
                }
            });
            return;
        }
        mWebView.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(final String baseUrl, final String data, final String mimeType, final String encoding, final String historyUrl) {
        if (!HybridWebUtils.isUIThread()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
                }
            });
            return;
        }


        mWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadUrl(String url) {
        // Null headers take the plain loadUrl branch below.
        loadUrl(url, null);
    }

    @Override
    public void reload() {
        if (!HybridWebUtils.isUIThread()) {
            HybridWebUtils.runInUiThread(new Runnable() {
                @Override
                public void run() {
                    reload();
                }
            });
            return;
        }
        mWebView.reload();
    }

    @Override
    public void stopLoading() {
        if (!HybridWebUtils.isUIThread()) {
            HybridWebUtils.runInUiThread(new Runnable() {
                @Override
                public void run() {
                    stopLoading();
                }
            });
            return;
        }
        mWebView.stopLoading();
    }


    @Override
    public void loadUrl(final String url, final Map<String, String> headers) {
        if (!HybridWebUtils.isUIThread()) {
            HybridWebUtils.runInUiThread(new Runnable() {
                @Override
                public void run() {
                    loadUrl(url, headers);
                }
            });
            return;
        }
        // An empty header map is treated like null, so the WebView is only given a map that has
        // entries.
        if (null != headers && !headers.isEmpty()) {
            mWebView.loadUrl(url, headers);
        } else {
            mWebView.loadUrl(url);
        }
    }
}
