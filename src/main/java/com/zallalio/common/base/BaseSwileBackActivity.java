/*
 * Base swipe-back AppCompat activity that locks the screen to portrait, sets up view binding, an
 * optional title bar and an optional presenter when a layout is set, and manages a reusable
 * loading dialog. setContentView fixes the orientation and binds views. It then styles any
 * titleBar view and calls initTitle, creates, binds and attaches the presenter, runs init(), and
 * starts the presenter last. The left title-bar item finishes the activity. finish and onDestroy
 * hide the loading dialog, and onDestroy also unbinds views, releases the presenter and cancels
 * HTTP requests tagged with getTAG(). isSupportSwipeBack returns true for every subclass that does
 * not override it.
 */
package com.zallalio.common.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zallalio.common.http.OkHttpManager;
import com.zallalio.common.res.base.BaseAppCompatSwipeBackActivity;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.res.widget.LoadingDialog;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.widget.CommonTitleBarView;

import fentedor.com.common.R;

public abstract class BaseSwileBackActivity<P extends IPresenter> extends BaseAppCompatSwipeBackActivity
        implements CommonTitleBarView.NavMenuOnClickListener, View.OnClickListener,BaseView {

    public View mViewForward;
    private Unbinder mUnbinder;

    protected CommonTitleBarView titleBar;

    /**
     * Public, and also returned by getmPresenter, so code outside the class can reach it. It is
     * null before setContentView and whenever createPresenter returns null.
     */
    public P mPresenter;

    /**
     * Created on the first showLoadView and set back to null after hideLoadView dismisses it.
     */
    protected LoadingDialog mLoadingDialog;

    public void gotoActivity(Class<? extends Activity> cls) {
        ActivityStartUtil.gotoActivity(this, cls);
    }

    public void gotoActivity(Class<? extends Activity> cls, boolean isFinsh) {
        ActivityStartUtil.gotoActivity(this, cls, isFinsh);
    }

    public void gotoActivity(Class<? extends Activity> cls, Bundle bundle) {
        ActivityStartUtil.gotoActivity(this, cls, bundle);
    }

    public void gotoActivity(Class<? extends Activity> cls, boolean isFinsh, Bundle bundle) {
        ActivityStartUtil.gotoActivity(this, cls, isFinsh, bundle, 0);
    }

    public void gotoActivityReSult(Class<?> cls, Bundle bundle, int requestCode) {
        ActivityStartUtil.gotoActivityReSult(this, cls, bundle, requestCode);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        // The cast is unchecked, so the assigned type decides T; a mismatch throws
        // ClassCastException at the caller.
        return (T) findViewById(id);
    }

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.statusBar);
    }

    public P getmPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, while the fragment manager is not yet destroyed, so the
        // dismiss is not skipped.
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
        // Cancels using the same getTAG() value that was given to bindModel.
        OkHttpManager.getInstance().cancelTag(getTAG());
    }

    @Override
    public void navLeftOnclick(View view) {
        // Goes through the finish() override, which also dismisses any loading dialog.
        BaseSwileBackActivity.this.finish();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Applied on every setContentView call, before binding and before the presenter is
        // created.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//不能横屏
        mUnbinder = ButterKnife.bind(this);
        titleBar = (CommonTitleBarView) findView(R.id.titleBar);
        if (null != titleBar) {
            titleBar.setNavBackground(R.color.navToolBar);
            titleBar.setNavLeft(R.drawable.ic_left);
            titleBar.setBottomColor(R.color.color_E1E1E1);
            titleBar.setNavMenuOnClickListener(this);
            initTitle();
        }
        // Attached before init() so init can use mPresenter; start() runs after init.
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

    protected void showLoadView(String mString) {
        // Ignored once the support fragment manager reports destroyed; otherwise it reuses or
        // lazily creates the dialog.
        if (getSupportFragmentManager().isDestroyed()) {
        } else {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(this);
            }
            mLoadingDialog.show();
            mLoadingDialog.setLoadingTxt(mString);
        }
    }

    protected void hideLoadView() {
        if (getSupportFragmentManager().isDestroyed()) {
        } else {
            // Only a showing dialog is dismissed and dropped, so a later show creates a fresh one.
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        }

    }

    @Override
    public void finish() {
        // Dismisses the dialog before the activity goes away; the repeat call in onDestroy then
        // has nothing to do.
        hideLoadView();
        super.finish();
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returns true, so swipe-back is on for every subclass unless it overrides this method.
        return true;
    }

}
