/*
 * Hosts the login page in a hybrid web view. On creation it registers with the app-wide activity
 * list and loads the login URL, syncing cookies before every load. It listens on the event bus for
 * a successful login, which re-syncs cookies for the current page, and for header-hide and back
 * requests coming from web content. Each bus event carries a web view id, and a handler acts only
 * when that id matches this activity's own web view hash code. The hardware back key is swallowed,
 * so the screen closes only through the web-driven back request.
 */
package com.fentedor.mediclientcbd.ui.webview;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.KeyEvent;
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
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.hybrid.param.HybridParamBack;

import com.zallalio.common.res.base.BaseAppManager;

/**
 * H5登陆界面
 */
@Router("fentedorLogin")
public class LoginWebViewActivity extends HybridWebViewActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseAppManager.getInstance().addActivity(this);
        initData();
    }

    private void initData() {
        loadUrl(Urls.H5_LOGIN_URL);
    }

    @Override
    public void loadUrl(final String url) {
        // Cookies are synced before super.loadUrl so the first request for url already carries
        // them. Both the initial login load and any later load go through this override.
        CookieManagers.getInstance().syncCookie(url);
        super.loadUrl(url);
    }

    @Subscribe
    public void EventLogin(LoginEvent viewEvent) {
        if (viewEvent != null && viewEvent.isLoginSuccess) {
            // Re-syncs for whatever page the web view now shows, so the cookies from the completed
            // login apply to it.
            CookieManagers.getInstance().syncCookie(mHybridWebView.getUrl());
        }
    }

    @Override
    @Subscribe
    public void onEventMainThread(final HybridParamShowHeader paramShowHeader) {
        if (paramShowHeader == null || mHybridWebView == null) {
            return;
        }
        // The header is hidden from a Runnable run by the OkHttpManager delivery executor, not
        // directly in this handler.
        OkHttpManager.getInstance().getDelivery().execute(new Runnable() {
            @Override
            public void run() {
                // Every activity subscribed to the bus receives the event, and comparing ids keeps
                // other web views' requests from hiding this header.
                if (paramShowHeader.getWebViewId() == mHybridWebView.hashCode()) {
                    mHybridNavigation.setVisibility(View.GONE);
                    mHybridNavigation.startAnimation(AnimationUtils.loadAnimation(LoginWebViewActivity.this, R.anim.hybrid_top_out));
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
            // Walks back through web history first, and finishes the activity only once no earlier
            // page remains.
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
        if (mHybridWebView != null) {
            mHybridWebView.onResume();
        }
        // Sent on every resume, including when mHybridWebView is null.
        HybridJsCallBack.newInstance(mHybridWebView, "", "$$resume");

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mHybridWebView != null) {
            mHybridWebView.onPause();
        }

        HybridJsCallBack.newInstance(mHybridWebView, "", "$$pause");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back key, so KEYCODE_BACK never reaches super and the system
        // never closes the login screen from it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
