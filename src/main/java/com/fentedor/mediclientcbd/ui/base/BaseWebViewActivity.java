package com.fentedor.mediclientcbd.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.popupwindow.SharePopupWindow;
import com.fentedor.mediclientcbd.widget.toolbar.TitleBarView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import common.share.ShareBean;

/**
 * Base of the in-app web pages: initWebview sets the page up (JavaScript, storage, links opening
 * inside the page), loadUrl loads into it, and the back key goes back in the page's history first.
 * The title bar gets a share icon (imgShare, shown once addShareModel gave it something to share)
 * and a text button (tvRight, R.id.finish, shown when the page asks for it); mProgress is the
 * page's progress bar, set by the screen.
 */
public abstract class BaseWebViewActivity extends BaseActivity {

    protected DataManager mDataManager;

    protected ProgressBar mProgress;

    protected ImageView imgShare;

    protected TextView tvRight;

    private ShareBean shareModel;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mDataManager = DataManager.getInstance(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onTitleBarFound(TitleBarView titleBar) {
        if (titleBar != null) {
            imgShare = (ImageView) titleBar.setNavRightImage(R.drawable.ic_nav_share_svg, R.id.right, this);
            tvRight = (TextView) titleBar.setNavRightText(R.string.save, R.id.finish, this);
        } else {
            imgShare = findViewById(R.id.right);
            tvRight = findViewById(R.id.finish);
            if (imgShare != null) {
                imgShare.setOnClickListener(this);
            }
            if (tvRight != null) {
                tvRight.setOnClickListener(this);
            }
        }
        if (imgShare != null) {
            imgShare.setVisibility(View.GONE);
        }
        if (tvRight != null) {
            tvRight.setVisibility(View.GONE);
        }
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

    /**
     * What the share icon shares; shows the icon.
     */
    protected void addShareModel(String content, String title, String url, String icon) {
        shareModel = new ShareBean();
        shareModel.setTitle(title);
        shareModel.setText(content);
        shareModel.setUrl(url);
        shareModel.setImageUrl(icon);
        if (imgShare != null) {
            imgShare.setVisibility(View.VISIBLE);
            imgShare.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.right && shareModel != null) {
            new SharePopupWindow(this, shareModel).show();
        }
    }

    /**
     * The page reported the order it created; screens that go on to the order keep it.
     */
    public void getOrderId(String orderId) {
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
