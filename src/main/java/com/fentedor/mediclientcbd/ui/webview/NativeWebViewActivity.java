/*
 * Generic hybrid web view screen opened through the router with a "url" extra, where a relative
 * address is resolved against the configured base URL before loading. Like the login screen, it
 * registers with the app-wide activity list, syncs cookies before each load and re-syncs them
 * after a login event. It handles header-hide and back requests from the bus only when their web
 * view id equals its own web view's hash code. Unlike the login screen, it leaves the back key to
 * the superclass and sends only the script-side resume and pause notifications.
 */
package com.fentedor.mediclientcbd.ui.webview;

import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.github.mzule.activityrouter.annotation.Router;
import com.valbefen.core.HybridJsCallBack;
import com.valbefen.core.HybridWebViewActivity;
import com.valbefen.param.ui.HybridParamShowHeader;
import com.fentedor.maxim.http.OkHttpManager;
import com.fentedor.maxim.rxjava.rxbus.Subscribe;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.event.LoginEvent;
import com.fentedor.mediclientcbd.common.CookieManagers;
import com.fentedor.mediclientcbd.common.config.UrlConfig;
import com.fentedor.mediclientcbd.hybrid.param.HybridParamBack;

import com.zallalio.common.res.base.BaseAppManager;

/**
 * 通用H5界面
 */
@Router("hybridWebView")
public class NativeWebViewActivity extends HybridWebViewActivity {

    /**
     * Target address read from the intent extras, which initData may prefix with the base URL.
     */
    private String url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseAppManager.getInstance().addActivity(this);
        initData();
    }

    private void initData() {
        // Missing extras, or a missing or empty "url", leave url null or empty, and then nothing
        // is loaded.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
        }

        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (TextUtils.isEmpty(uri.getHost())) {
                url = UrlConfig.getBaseUrl() + url;
            }
            loadUrl(url);
        }
    }

    @Override
    public void loadUrl(final String url) {
        // Syncing before super.loadUrl lets the first request for url carry the stored cookies.
        CookieManagers.getInstance().syncCookie(url);
        super.loadUrl(url);
    }

    @Subscribe
    public void EventLogin(LoginEvent viewEvent) {
        if (viewEvent != null && viewEvent.isLoginSuccess) {
            // mHybridWebView.getUrl() is the page currently shown, which may differ from the url
            // field after navigation.
            CookieManagers.getInstance().syncCookie(mHybridWebView.getUrl());
        }
    }

    @Override
    @Subscribe
    public void onEventMainThread(final HybridParamShowHeader paramShowHeader) {
        if (paramShowHeader == null || mHybridWebView == null) {
            return;
        }
        OkHttpManager.getInstance().getDelivery().execute(new Runnable() {
            @Override
            public void run() {
                // Other subscribed web view activities get the same event, and the id check
                // restricts the hide to this one.
                if (paramShowHeader.getWebViewId() == mHybridWebView.hashCode()) {
                    mHybridNavigation.setVisibility(View.GONE);
                    mHybridNavigation.startAnimation(AnimationUtils.loadAnimation(NativeWebViewActivity.this, R.anim.hybrid_top_out));
                }
            }
        });
    }

    @Subscribe
    public void onEventMainThread(HybridParamBack hybridParamBack) {
        if (hybridParamBack == null || mHybridWebView == null) {
            return;
        }
        if (hybridParamBack.getWebViewId() == mHybridWebView.hashCode()) {
            // Steps back in web history while possible and finishes the activity only at the first
            // page.
            if (mHybridWebView.canGoBack()) {
                mHybridWebView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        BaseAppManager.getInstance().removeActivtiy(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The web view's own onResume and onPause are not called here, only the script-side
        // notification is sent.
        HybridJsCallBack.newInstance(mHybridWebView, "", "$$resume");

    }

    @Override
    protected void onPause() {
        super.onPause();
        HybridJsCallBack.newInstance(mHybridWebView, "", "$$pause");
    }
}
