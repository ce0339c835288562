package com.valbefen.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.valbefen.core.localservice.WebViewLocalServer;
import com.valbefen.utils.FileUtil;
import com.valbefen.utils.HtmlUtils;
import com.valbefen.utils.SdkVersionUtil;
import com.valbefen.utils.lIog.Logger;
import com.fentedor.maxim.util.log.MaxLog;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import common.dialog.LoadViewDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * 页面事件处理
 */
public class HybridWebViewClient extends WebViewClient {

    private WebView mWebView;

    /**
     * When set, hybrid API calls are accepted only from pages whose host equals this value; when
     * null, pages from any host may call.
     */
    private String mFilterHost;
    private Context mContext;
    private WebViewLocalServer assetServer;
    private WebResourceResponse webResourceResponse;

    /**
     * Non-null only while a dialog opened by showLoadViewDialog has not yet been dismissed through
     * stopDialog.
     */
    protected LoadViewDialog loadDialog;

    public HybridWebViewClient(WebView webView) {
        this.mWebView = webView;
        this.mContext = mWebView.getContext();
        if (webResourceResponse == null)
            webResourceResponse = new WebResourceResponse();
    }

    public void setHostFilter(String host) {
        this.mFilterHost = host;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // On Lollipop and later the request URL goes through the same cache lookup as the older
        // string-based callback.
        if (SdkVersionUtil.hasLollipop()) {
            return interceptRequestResource(view, request.getUrl().toString());
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return interceptRequestResource(view, url);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        MaxLog.d("TAG", "shouldOverrideUrlLoading:" + url);
        boolean result;
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // hybrid URLs are consumed or passed to super by the API router. tel links open an
        // ACTION_VIEW intent. Every other URL is loaded in this same web view, and true is
        // returned.
        if ("hybrid".equals(scheme)) {
            result = interceptHybridRequestApi(uri, view, url);
        } else if (url.startsWith("tel:")) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            view.getContext().startActivity(i);
            result = true;
        } else {
            view.loadUrl(url);
            result = true;
        }
        return result;
    }

    //WebResourceRequest对象 获取更多请求信息
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        boolean result;
        //格式:hybrid://api_name?param={json}&callback=callback
        Uri uri = request.getUrl();
        String url = uri.toString();
        String scheme = uri.getScheme();

        if ("hybrid".equals(scheme)) {
            // Same routing as the string overload, with the URL taken from the request object.
            result = interceptHybridRequestApi(uri, view, url);
        } else if (url.startsWith("tel:")) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            view.getContext().startActivity(i);
            result = true;
        } else {
            view.loadUrl(url);
            result = true;
        }
        return result;
    }


    /**
     * Timestamps in milliseconds used only to log how long a page took to load.
     */
    long startTime,finishTime;
    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        Logger.i("url loading start", url);
         startTime = System.currentTimeMillis();
        startDialog();
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        Logger.i("url loading stop", url);
        // Automatic image loading is switched back on after each page finishes, if it had been
        // turned off.
        if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
            mWebView.getSettings().setLoadsImagesAutomatically(true);//自动打开图片加载
        }
        finishTime = System.currentTimeMillis();
        Log.e("消耗时间--->",finishTime-startTime+"毫秒");
        // The millisecond gap is also logged in microseconds; for example, 250 ms logs as 250000.
        long micro = TimeUnit.MILLISECONDS.toMicros(finishTime - startTime);
        Log.e("BrowserActivity",""+micro);
        stopDialog();
    }


    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(webView, request, error);
        Logger.i("url loading error", "url=" + request.getUrl() + "error message =" + error.getDescription().toString() + error.getErrorCode());
        // Failures of sub-resources leave the dialog open; only a main-frame error closes it.
        if (request.isForMainFrame()) {
            stopDialog();
        }

    }

    /**
     * 拦截资源请求 并 使用HybridCacheEngine加载本地缓存资源
     *
     * @param view WebView
     * @param url  请求URL
     * @return WebResourceResponse
     */
    private WebResourceResponse interceptRequestResource(WebView view, String url) {
        url = url.replace("/Hybrid", "");
        Uri uri = Uri.parse(url);

        File webappDir = new File(FileUtil.getRootDir(view.getContext()).getAbsolutePath() + "/hybrid_webapp");
        String filePath = webappDir.getPath() + uri.getPath();

        // Paths whose canonical form leaves the webapp directory, for example through "..", are
        // not served. Returning null lets the web view fetch the URL itself.
        if (!isInsideDir(webappDir, filePath)) {
            return null;
        }

        // Only files already in the cache are served locally; anything else falls through to the
        // network.
        if (HybridCacheEngine.getInstance().isCacheExist(filePath)) {
            InputStream localCopy = HybridCacheEngine.getInstance().getCache(filePath);
            String mimeType = HtmlUtils.getMimeType(url);
            return new WebResourceResponse(mimeType, "UTF-8", localCopy);
        }
        return null;
    }

    /**
     * The base path gets a trailing separator, so a sibling such as hybrid_webapp2 or the
     * directory itself does not count as inside. An IOException also returns false.
     */
    private static boolean isInsideDir(File dir, String path) {
        try {
            String base = dir.getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 拦截和处理Hybrid API调用请求
     *
     * @param uri  URL信息
     * @param view WebView
     * @param url  请求Hybrid URL
     * @return boolean
     */
    private boolean interceptHybridRequestApi(Uri uri, WebView view, String url) {
        Logger.i("Hybrid request api :" + url);
        final String API_NAME = uri.getHost();
        final String param = uri.getQueryParameter("param");
        final String callback = uri.getQueryParameter("callback");

        // A call from a page on another host, or from a page with no known URL, is swallowed: true
        // is returned and no action runs.
        if (mFilterHost != null) {
            String pageUrl = view.getUrl();
            if (pageUrl == null || !mFilterHost.equals(Uri.parse(pageUrl).getHost())) {
                return true;
            }
        }

        // Unknown API names are passed to the default handling instead of being consumed.
        if (HybridApiConfig.mapping(API_NAME) == null) {
            return super.shouldOverrideUrlLoading(view, url);
        } else {
            try {
                // Reflection errors are only printed, and the URL is still reported as handled.
                hybridDispatcher(API_NAME, param, callback);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e1) {
                e1.printStackTrace();
            }
            return true;
        }
    }

    /**
     * Hybrid js请求Java事件处理
     *
     * @param api      API
     * @param param    参数JSONObject字符串
     * @param callback 回调方法
     */
    private void hybridDispatcher(String api, String param, String callback) throws IllegalAccessException, InstantiationException {
        // A new action object is made on every call, so the mapped class needs an accessible
        // no-arg constructor and must implement HybridAction.
        Class cls = HybridApiConfig.mapping(api);
        HybridAction action = (HybridAction) cls.newInstance();
        action.onAction(mWebView, param, callback);
    }


    protected void startDialog() {

        Activity activity = (Activity) mContext;
        // isDestroyed exists only from API 17, so older devices check isFinishing alone.
        if (SdkVersionUtil.hasJellyBeanMR1()) {
            if (activity == null || (activity.isDestroyed() || activity.isFinishing())) {
                return;
            } else {
                showLoadViewDialog();
            }
        } else {
            if (activity == null || activity.isFinishing()) {
                return;
            } else {
                showLoadViewDialog();
            }
        }

    }


    private void showLoadViewDialog() {
        // If a dialog is already showing, a second page start does not open another one.
        if (loadDialog == null) {
            loadDialog = new LoadViewDialog(mContext);
            loadDialog.show();
        }
    }


    protected void stopDialog() {

        Activity activity = (Activity) mContext;
        if (loadDialog != null) {
            if (SdkVersionUtil.hasJellyBeanMR1()) {
                if (activity != null && (!activity.isDestroyed() || !activity.isFinishing())) {
                    loadDialog.dismiss();
                }
            } else {
                if (activity != null && !activity.isFinishing()) {
                    loadDialog.dismiss();
                }

            }
            // The reference is cleared in every case, so the next page start creates a fresh
            // dialog.
            loadDialog = null;
        }
    }


}
