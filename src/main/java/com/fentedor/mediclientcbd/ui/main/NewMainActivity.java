package com.fentedor.mediclientcbd.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.github.mzule.activityrouter.annotation.Router;
import com.valbefen.core.HybridJsCallBack;
import com.valbefen.core.HybridWebViewActivity;
import com.valbefen.param.ui.HybridParamShowHeader;
import com.fentedor.maxim.http.OkHttpManager;
import com.fentedor.maxim.router.util.UrlUtils;
import com.fentedor.maxim.rxjava.rxbus.Subscribe;
import com.fentedor.maxim.rxjava.rxbus.annotation.Tag;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.event.ClearActivityEvent;
import com.fentedor.mediclientcbd.bean.event.LoginEvent;
import com.fentedor.mediclientcbd.chat.utils.IMChatUtils;
import com.fentedor.mediclientcbd.common.CookieManagers;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.dialog.SignOutActivityDialog;
import com.fentedor.mediclientcbd.update.UpdateManager;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.utils.Utils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.tencent.smtt.sdk.WebBackForwardList;

import com.zallalio.common.res.base.BaseAppManager;

/**
 * CBD首页
 */
@Router("userClientMain")
public class NewMainActivity extends HybridWebViewActivity {
    /**
     * 退出连续点两次
     */
    private static long DOUBLE_CLICK_TIME;
    /**
     * Shared by every showSignOutDialog call. Each caller overwrites loginType just before showing
     * the dialog.
     */
    private Bundle bundle;
    private Observer<StatusCode> onlineStatusObserver;

    @Override
    protected void initView() {
        super.initView();
        // Registered so that BaseAppManager.clear() calls include this activity.
        BaseAppManager.getInstance().addActivity(this);
        if (mHybridNavigation != null) {
            mHybridNavigation.setVisibility(View.GONE);
        }
        if (mHybridProgressbar != null) {
            mHybridProgressbar.setVisibility(View.GONE);
        }
        // Runs after super.initView so the web view exists before loadUrl.
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void initData() {
        // Must be created before setOffLine, which writes into it.
        bundle = new Bundle();
        UpdateManager updateManager = new UpdateManager(this);
        updateManager.checkUpdate();
        loadUrl(Urls.MAIN_URL);
        IMChatUtils.initChat();
        setOffLine();
    }

    private boolean isFirst = true;

    @Override
    public void loadUrl(String url) {
        // Cookies are synced for each URL before loading, so the page receives the current
        // session.
        CookieManagers.getInstance().syncCookie(url);
        super.loadUrl(url);
    }

    /**
     * 重新加载h5
     * @param viewEvent
     */
    @Subscribe
    public void EventLogin(LoginEvent viewEvent) {
        if (viewEvent != null) {
            if (viewEvent.isLoginSuccess) {
                // Cookies are re-synced for the current page, then the page is reloaded so it sees
                // the new login.
                CookieManagers.getInstance().syncCookie(mHybridWebView.getUrl());
                mHybridWebView.reload();
            }
        }
    }

    /**
     *  隐藏头部
     * @param paramShowHeader
     */
    @Subscribe
    @Override
    public void onEventMainThread(final HybridParamShowHeader paramShowHeader) {
        if (paramShowHeader != null) {
            OkHttpManager.getInstance().getDelivery().execute(new Runnable() {
                @Override
                public void run() {
                    mHybridNavigation.setVisibility(View.GONE);
                    mHybridNavigation.startAnimation(AnimationUtils.loadAnimation(NewMainActivity.this, R.anim.hybrid_top_out));
                }
            });
        }
    }

    /**
     * 清除activity
     * @param clearEvent
     */
    @Subscribe(tags = {@Tag("1023")})
    public void onEvent(ClearActivityEvent clearEvent) {
        // If the first history entry's path is not MAIN_URL, the main page is reloaded.
        if (clearEvent.isClear) {
            BaseAppManager.getInstance().clear(this);
            WebBackForwardList mWebBackForwardList = mHybridWebView.copyBackForwardList();
            if (mWebBackForwardList != null && mWebBackForwardList.getSize() > 0) {
                String h5Url = mWebBackForwardList.getItemAtIndex(0).getUrl();
                String url;
                if (!TextUtils.isEmpty(h5Url)) {
                    String host = (UrlUtils.getScheme(h5Url) + "://") + UrlUtils.getHost(h5Url);
                    MaxLog.e(host);
                    url = h5Url.substring(host.length());
                    if (!Urls.MAIN_URL.equals(url)) {
                        loadUrl(Urls.MAIN_URL);
                    }
                }
            }
        }
    }

    /**
     * 退出H5
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            WebBackForwardList mWebBackForwardList = mHybridWebView.copyBackForwardList();
            if (mWebBackForwardList != null && mWebBackForwardList.getSize() > 0) {
                String h5Url = mWebBackForwardList.getItemAtIndex(0).getUrl();
                if (!TextUtils.isEmpty(h5Url)) {
                }
                // Back first steps through the web history. The double-press exit applies only
                // once there is nothing to go back to.
                if (mHybridWebView.canGoBack()) {
                    mHybridWebView.goBack();
                } else {
                    // The first press, or any press more than 2000 ms after the last, shows a
                    // toast and records the time. A second press within 2000 ms calls clear(). The
                    // time field is static, so it persists across instances in the process.
                    if (System.currentTimeMillis() - DOUBLE_CLICK_TIME > 2000) {
                        ToastUtil.showMessage(R.string.exit_app);
                        DOUBLE_CLICK_TIME = System.currentTimeMillis();
                    } else {
                        BaseAppManager.getInstance().clear();
                    }
                }
            }else{
                if (mHybridWebView.canGoBack()) {
                    mHybridWebView.goBack();
                } else {
                    if (System.currentTimeMillis() - DOUBLE_CLICK_TIME > 2000) {
                        ToastUtil.showMessage(R.string.exit_app);
                        DOUBLE_CLICK_TIME = System.currentTimeMillis();
                    } else {
                        BaseAppManager.getInstance().clear();
                    }
                }
            }
            // The back key is always consumed here, so super's back handling never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 判断是否让用户重登
     */
    public void setOffLine(){
        // Logged in to the app but not to IM: show dialog type 1 and skip registering the status
        // observer.
        boolean shiftLogin = Utils.isLogin(this) && !Utils.isNimBeing(this);
        if ("2.6.1".equals("2.6.1")) {
            if (shiftLogin) {
                bundle.putInt("loginType", SignOutActivityDialog.TYPE_1);
                showSignOutDialog();
                return;
            }
        }
        // Registers with true. In the callback, the sign-out flag or a status that won't
        // auto-login shows dialog type 2. Otherwise IM logs in again when the user is logged in
        // and the status value is 1.
        onlineStatusObserver = new Observer<StatusCode>() {
            @Override
            public void onEvent(final StatusCode status) {
                if (Utils.isShowSignOutDialog(NewMainActivity.this)) {
                    bundle.putInt("loginType", SignOutActivityDialog.TYPE_2);
                    showSignOutDialog();
                    return;
                }
                if (status.wontAutoLogin()) {
                    bundle.putInt("loginType", SignOutActivityDialog.TYPE_2);
                    showSignOutDialog();
                    return;
                }
                if (Utils.isLogin(NewMainActivity.this) && status.getValue() == 1) {
                    IMChatUtils.loginNim();
                }
            }
        };
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, true);
    }

    /**
     * 显示被挤弹窗
     */
    private void showSignOutDialog(){
        Intent intent = new Intent(this, SignOutActivityDialog.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        BaseAppManager.getInstance().removeActivtiy(this);
        if (onlineStatusObserver != null) {
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, false);
            onlineStatusObserver = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tells the page about lifecycle changes through the $$resume and $$pause callbacks.
        HybridJsCallBack.newInstance(mHybridWebView,"" , "$$resume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        HybridJsCallBack.newInstance(mHybridWebView,"" , "$$pause");
    }
}
