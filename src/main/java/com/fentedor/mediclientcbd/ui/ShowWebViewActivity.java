/*
 * Opens a web page in a SafeWebView for the "ShowWebView", "ShowWebView_xj" and "webview" routes,
 * taking the URL, title and optional share data from the extras. initView connects the JS bridge
 * chrome client, with this activity as its NativeCallBack, and injects JsInvokeJavaScope into
 * JSBridge. initData then resolves the URL, sets the title, adds a share entry when "isShare" is
 * true and loads the page. Of the bridge callbacks, only changeTitle does anything: it renames the
 * title bar.
 */
package com.fentedor.mediclientcbd.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.github.mzule.activityrouter.annotation.Router;
import com.valbefen.widget.SafeWebView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.common.JsInvokeJavaScope;
import com.fentedor.mediclientcbd.common.config.UrlConfig;
import com.fentedor.mediclientcbd.jsbridge.JSBridge;
import com.fentedor.mediclientcbd.jsbridge.JsBridgeWebChromeClient;
import com.fentedor.mediclientcbd.jsbridge.NativeCallBack;
import com.fentedor.mediclientcbd.ui.base.BaseWebViewActivity;

import org.json.JSONObject;

@Router(value = {"ShowWebView", "ShowWebView_xj", "webview"}, boolExtra = "isShare")
public class ShowWebViewActivity extends BaseWebViewActivity implements NativeCallBack {

    private SafeWebView webView;
    private String webUrl;
    private boolean isShare;
    private String shareUrl;
    private String shareTitle;
    private String shareContent;
    private String shareIcon;
    private String vcTtitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.common_webview;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

        webView = (SafeWebView) findViewById(R.id.webview);
        mProgress = (ProgressBar) findViewById(R.id.mProgress);
        initWebview(webView);
        webView.setWebChromeClient(new JsBridgeWebChromeClient(this, mProgress));
        JSBridge.getInstance().clazz(JsInvokeJavaScope.class).inject();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            webUrl = bundle.getString("url");
            isShare = bundle.getBoolean("isShare", false);
            shareUrl = bundle.getString("shareUrl");
            shareTitle = bundle.getString("shareTitle");
            shareContent = bundle.getString("shareContent");
            shareIcon = bundle.getString("shareIcon");
            vcTtitle = bundle.getString("vcTitle");
        }
        if (webUrl != null && TextUtils.isEmpty(Uri.parse(webUrl).getHost())) {
            webUrl = UrlConfig.getBaseUrl() + webUrl;
        }
        showTitle(vcTtitle);
        if (isShare) {
            addShareModel(shareContent, shareTitle, shareUrl, shareIcon);
        }
        loadUrl(webUrl);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyTransparent() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void changeTitle(JSONObject data) {
        // optString returns "" when "params" is missing, so the title is cleared rather than kept,
        // because showTitle skips only null.
        String titleStr = data.optString("params");
        showTitle(titleStr);
    }

    private void showTitle(String title) {
        // A null title, such as a missing vcTitle extra, leaves the title bar as it was.
        if (title != null) {
            titleBar.setNavTitle(title);
        }
    }

    @Override
    public void isLogin(JSONObject data) {

    }

    @Override
    public void isClick(JSONObject json) {

    }

    @Override
    public void getFamily(JSONObject json) {

    }

    @Override
    public void getOrderId(JSONObject object) {

    }

    @Override
    public void getTitle(String title) {

    }

}
