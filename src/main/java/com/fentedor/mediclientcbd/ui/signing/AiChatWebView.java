/*
 * Activity that shows a web page in a HybridWebView, taking the URL, title and share flag from
 * intent extras. initView reads the extras, configures the settings and clients, syncs a cookie
 * for the URL's domain when a web token exists, loads the page, and then keeps resizing the view
 * while the soft keyboard takes screen space. Back navigation from the title bar or the back key
 * walks the web history first. Leaving through the title bar, and destroying the activity, both
 * clear every cookie held by CookieManager.
 */
package com.fentedor.mediclientcbd.ui.signing;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.briladex.hybrid.HybridWebView;
import com.briladex.hybrid.WebConfig;
import com.briladex.hybrid.jsbridge.CallBackFunction;
import com.briladex.hybrid.jsbridge.WebViewJavascriptBridge;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.AppUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppManager;

public class AiChatWebView extends BaseSwileBackActivity<BasePresenter> implements WebViewJavascriptBridge {

    private Intent intent;
    private HybridWebView mWebView;
    private ProgressBar mProgressBar;
    private boolean isShare;
    private String mTitle;
    private String mActivityUrl;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter backs this screen.
        return null;
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_signing_web_view;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initTitle() {
        // The bar is hidden, yet onReceivedTitle still overwrites this title with each page title.
        titleBar.setNavTitle("喜儿医生");
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        this.intent = getIntent();
        // Without an intent or extras, the title and URL stay null and the share flag false.
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                mTitle = bundle.getString("title");
                mActivityUrl = bundle.getString("url");
                isShare = bundle.getBoolean("isShare");
            }
        }
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mWebView = (HybridWebView) findViewById(R.id.webView);
        setWebConfigure();
        // A cookie is synced only when a web token exists; the domain is taken from the page URL
        // by AppUtil.getDomain.
        if (!TextUtils.isEmpty(AppManager.getWebToken())) {
            WebConfig.syncCookie(this, AppUtil.getDomain(mActivityUrl), AppManager.getWebCookie());
        }
        mWebView.loadUrl(mActivityUrl);
        // Shrink the web view while the soft keyboard is shown
        mWebView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            mWebView.getWindowVisibleDisplayFrame(rect);
            int screenHeight = mWebView.getRootView().getHeight();
            // The keyboard height is the root height minus the bottom of the visible frame; a 2000
            // px root with visible bottom at 1200 gives 800.
            int keypadHeight = screenHeight - rect.bottom;

            // Posting to the main looper applies the new size after the current layout pass, not
            // inside the listener callback.
            new Handler(Looper.getMainLooper()).post(() -> {
                ViewGroup.LayoutParams layoutParams = mWebView.getLayoutParams();
                // Above 100 px the keyboard counts as shown; with the numbers above the height
                // becomes 2000 - 800 - 160 = 1040, otherwise the view fills its parent again.
                if (keypadHeight > 100) {
                    layoutParams.height = screenHeight - keypadHeight - 160;
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                mWebView.setLayoutParams(layoutParams);
            });
        });
    }

    private void setWebConfigure() {
        // Page scripts and DOM storage are needed by the loaded pages; file and content access
        // from file URLs stays off.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setAllowContentAccess(false);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setSupportMultipleWindows(false);
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setGeolocationEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Together with clearCache(true) below, every load goes to the network instead of using
        // cached copies.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.clearCache(true);
        mWebView.setLongClickable(true);
        // Page scripts reach this object under the name AndroidInterface.
        mWebView.addJavascriptInterface(new WebAppInterface(this), "AndroidInterface");
        mWebView.setWebChromeClient(
                new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        if (mProgressBar != null) {
                            mProgressBar.setProgress(newProgress);
                            if (newProgress >= 100) {
                                mProgressBar.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        titleBar.setNavTitle(title);
                    }

                    @Override
                    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                        // Console output goes to standard output; returning true marks the message
                        // as handled.
                        System.out.print(consoleMessage);
                        return true;
                    }

                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onPermissionRequest(PermissionRequest request) {
                        // Permissions are granted only when the requesting origin's host equals
                        // the host of the loaded URL; a null URL, origin or host is denied. For
                        // example, a same-host page asking for the camera gets every resource it
                        // requested.
                        Uri origin = request.getOrigin();
                        String host = mActivityUrl == null ? null : Uri.parse(mActivityUrl).getHost();
                        if (host != null && origin != null && host.equals(origin.getHost())) {
                            request.grant(request.getResources());
                        } else {
                            request.deny();
                        }
                    }

                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public boolean onShowFileChooser(
                            WebView webView,
                            ValueCallback<Uri[]> filePathCallback,
                            WebChromeClient.FileChooserParams fileChooserParams) {
                        // File choosing is left to the default behaviour.
                        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
                    }
                });
        mWebView.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
    }

    @Override
    public void send(String s) {
        send(s, null);
    }

    @Override
    public void send(String s, CallBackFunction callBackFunction) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void navLeftOnclick(View view) {
        // Steps back in web history while possible; only at the first page does it clear cookies
        // and close the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            // No completion callback is passed; flush writes the cleared state to storage.
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Cookies are cleared here as well, so they are removed even when the screen closes
            // without the title-bar button.
            mWebView.destroy();
        }
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through web history first, like the title-bar button, but
        // leaving this way does not clear cookies until onDestroy.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
