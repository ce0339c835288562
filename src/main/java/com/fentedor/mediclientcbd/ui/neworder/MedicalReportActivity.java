/*
 * Shows a medical report web page and offers a button that hands a download address to another
 * app. The page URL, title and download address come from the Intent extras in initData. The
 * WebView is set up through the base class's initWebview, with the progress bar handed to the
 * JsBridgeWebChromeClient.
 */
package com.fentedor.mediclientcbd.ui.neworder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.github.mzule.activityrouter.annotation.Router;
import com.valbefen.widget.SafeWebView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.jsbridge.JsBridgeWebChromeClient;
import com.fentedor.mediclientcbd.ui.base.BaseWebViewActivity;

@Router("medicalReport")
public class MedicalReportActivity extends BaseWebViewActivity implements View.OnClickListener{

    private SafeWebView webView;

    private String webViewUrl;
    private String titleStr;
    /**
     * Opened only when the button is tapped; empty or missing means the button does nothing.
     */
    private String downloadReadreportUrl;
    private Button btnCommit;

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
        btnCommit = (Button) findViewById(R.id.btnCommit);
        btnCommit.setOnClickListener(this);
        // mProgress is a base-class field; it must be bound before the chrome client is built with
        // it.
        mProgress = (ProgressBar) findViewById(R.id.mProgress);
        webView.setWebChromeClient(new JsBridgeWebChromeClient(null,mProgress));
        initWebview(webView);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            webViewUrl = bundle.getString("url");
            titleStr = bundle.getString("titleStr");
            downloadReadreportUrl = bundle.getString("downloadUrl");
        }
        // With no title extra the bar keeps its default title.
        if(titleStr != null)
            titleBar.setNavTitle(titleStr);
        // The shared common_webview layout has this button, and this screen always shows it as the
        // download button, even when no download address was given.
        btnCommit.setVisibility(View.VISIBLE);
        btnCommit.setText(R.string.download_report);
        loadUrl(webViewUrl);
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
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnCommit:
                if(!TextUtils.isEmpty(downloadReadreportUrl)){
                    //交给外部应用打开下载地址
                    Uri duri = Uri.parse(downloadReadreportUrl);
                    // ACTION_VIEW lets the system choose an app for the URI, such as a browser, so
                    // the download happens outside this app.
                    Intent intent = new Intent(Intent.ACTION_VIEW, duri);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
