/*
 * Hosts an H5 page inside a HybridWeb view and ties it to a title bar, a loading dialog and an MVP
 * presenter. setContentView binds views, sets up the optional title bar, creates and attaches the
 * presenter, runs init() and only then starts the presenter. initView builds the HybridWeb inside
 * getWebParent(). Resume, pause, key, back and destroy events are all forwarded to that web view,
 * and page titles flow back through onReceivedTitle to the abstract setTitle.
 */
package com.zallalio.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.briladex.hybrid.HybridWeb;
import com.briladex.hybrid.HybridWebListener;
import com.briladex.hybrid.WebConfig;
import com.zallalio.common.res.base.BaseAppCompatActivity;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.res.widget.LoadingDialog;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.CommonTitleBarView;

import java.util.Map;

import fentedor.com.common.R;

/**
 * des:h5基类
 */

public abstract class BaseWebViewActivity<P extends IPresenter> extends BaseAppCompatActivity implements HybridWebListener, BaseView, CommonTitleBarView.NavMenuOnClickListener, View.OnClickListener {
    /**
     * Comes from createPresenter() and may be null, in which case binding, starting and teardown
     * of the presenter are all skipped.
     */
    protected P mPresenter;
    /**
     * Created in initView; the lifecycle, key, back and loadUrl methods dereference it with no
     * null check, so it must exist before any of them runs.
     */
    protected HybridWeb mHybridWeb;
    protected CommonTitleBarView titleBar;
    /**
     * ButterKnife binding made in setContentView and released in onDestroy.
     */
    private Unbinder mUnbinder;
    /**
     * Built lazily by showLoadView and set back to null after a dismiss, so a show after a hide
     * creates a fresh dialog.
     */
    protected LoadingDialog mLoadingDialog;

    /**
     * Receives the page title from onReceivedTitle, which passes only non-empty titles.
     */
    public abstract void setTitle(String title);

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.statusBar);
    }

    /**
     * 显示加载dialog
     */
    protected void showLoadView(String loadingText) {
        // Does nothing once the support fragment manager reports destroyed, so no dialog is shown
        // on a torn-down activity.
        if (!getSupportFragmentManager().isDestroyed()) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(this);
            }
            mLoadingDialog.show();
            mLoadingDialog.setLoadingTxt(loadingText);
        }
    }

    /**
     * 隐藏加载dialog
     */
    protected void hideLoadView() {

        if (!getSupportFragmentManager().isDestroyed()) {
            // A dialog that exists but is not showing keeps its reference and is reused by the
            // next showLoadView.
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        }
    }

    @Override
    public void finish() {//finish时候去除loading
        hideLoadView();
        super.finish();
    }

    public void gotoActivity(Class<? extends Activity> clz) {
        ActivityStartUtil.gotoActivity(this, clz);
    }

    public void gotoActivity(Class<? extends Activity> clz, boolean isFinish) {
        ActivityStartUtil.gotoActivity(this, clz, isFinish);
    }

    public void gotoActivity(Class<? extends Activity> clz, Bundle bundle) {
        ActivityStartUtil.gotoActivity(this, clz, bundle);
    }

    /**
     * Unlike the other helpers this accepts any Class and passes requestCode along, so the result
     * comes back through onActivityResult.
     */
    public void gotoActivityReSult(Class<?> clz, Bundle bundle, int requestCode) {
        ActivityStartUtil.gotoActivityReSult(this, clz, bundle, requestCode);
    }

    public void gotoActivity(Class<? extends Activity> clz, boolean isFinish, Bundle bundle) {
        ActivityStartUtil.gotoActivity(this, clz, isFinish, bundle, 0);
    }

    @Override
    protected void onDestroy() {
        // Teardown order: hide the dialog, unbind views, detach then destroy the presenter, call
        // super, and destroy the web view's lifecycle last.
        hideLoadView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter.onDestory();
        }
        super.onDestroy();
        mHybridWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        mUnbinder = ButterKnife.bind(this);
        // The title bar is optional; layouts without R.id.titleBar skip all its setup, including
        // initTitle().
        titleBar = this.<CommonTitleBarView>findView(R.id.titleBar);
        if (titleBar != null) {
            titleBar.setNavBackground(R.color.navToolBar);
            titleBar.setNavLeft(R.drawable.ic_left);
            //设置分割线颜色
            titleBar.setBottomColor(R.color.color_E1E1E1);
            titleBar.setNavMenuOnClickListener(this);
            initTitle();
        }
        // The presenter is bound with getTAG() and attached before init(), and start() runs only
        // after init(), so whatever init() sets up is in place when the presenter starts.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.bindModel(getTAG());
            mPresenter.attachView(this);
        }
        init();
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    protected abstract P createPresenter();

    @Override
    public void navLeftOnclick(View view) {
        // Steps back through web history first and finishes the activity only when back() returns
        // false.
        if (!mHybridWeb.back()) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
    }

    protected <T extends View> T findView(int resourceId) {
        // Unchecked cast: asking for the wrong view type fails with a ClassCastException where the
        // result is assigned.
        return (T) findViewById(resourceId);
    }


    /**
     * Container that initView passes to HybridWeb as the web view's parent.
     */
    public abstract ViewGroup getWebParent();

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onReceivedTitle(String title) {
        // Null or empty titles are ignored, so the current title stays.
        if (!TextUtils.isEmpty(title)) {
            this.setTitle(title);
        }
    }

    @Override
    protected void initView() {
        //webView在initView中初始化
        mHybridWeb = new HybridWeb(this, getWebParent());
        //设置webView监听
        mHybridWeb.setHybridWebListener(this);
        mHybridWeb.setBgColor(getResources().getColor(R.color.color_F5F5F5));
        //开始创建
        mHybridWeb.createHybridWeb();
    }

    @Override
    protected void onResume() {
        // The web view is resumed before super.onResume() and, in onPause, paused before
        // super.onPause().
        mHybridWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mHybridWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events go to the web view first; if it consumes one, the activity never sees it.
        if (mHybridWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads as given, with no empty check and no cookie sync.
     */
    protected void loadUrl(String url) {
        mHybridWeb.loadUrl(url);
    }

    protected void loadUrl(String url, String cookie) {
        // An empty cookie skips the sync, and an empty url skips the load while a non-empty cookie
        // is still synced for AppUtil.getDomain(url).
        if (!StringUtil.isEmpty(cookie)) {
            WebConfig.syncCookie(this, AppUtil.getDomain(url), cookie);
        }
        if (!StringUtil.isEmpty(url)) {
            mHybridWeb.loadUrl(url);
        }

    }

    protected void loadUrl(String url, Map<String, String> cookies) {
        // Only null skips the sync; an empty map is still passed to WebConfig.syncCookie before
        // the load.
        if (cookies != null) {
            WebConfig.syncCookie(this, AppUtil.getDomain(url), cookies);
        }
        if (!StringUtil.isEmpty(url)) {
            mHybridWeb.loadUrl(url);
        }
    }
}
