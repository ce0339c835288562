/*
 * Activity that shows the index.html page from the log folder in a web view, filling in the base
 * activity's layout and setup overrides.
 */
package com.fentedor.mediclientcbd.ui;

import android.view.View;

import com.valbefen.widget.SafeWebView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.base.BaseWebViewActivity;
import com.fentedor.mediclientcbd.utils.FileUtils;

public class FileWebView extends BaseWebViewActivity{

    private SafeWebView webview;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.common_webview;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        webview = (SafeWebView)findViewById(R.id.webview);
        // The web view is set up before loadUrl so the page loads into a configured view.
        initWebview(webview);
        loadUrl("file:///" + FileUtils.logFolderPath+"index.html");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isApplyTransparent() {
        return false;
    }

    @Override
    protected View getTargetView() {
        return null;
    }
}
