/*
 * Base AppCompat activity that sets up view binding, an optional title bar and an optional
 * presenter when a layout is set, and adds a reusable loading dialog. setContentView binds views,
 * styles any titleBar view and calls initTitle. It then creates, binds and attaches the presenter,
 * runs init(), and only then starts the presenter. The left title-bar item finishes the activity.
 * finish and onDestroy both hide the loading dialog, and onDestroy also unbinds views, releases
 * the presenter and cancels HTTP requests tagged with getTAG().
 */
package com.zallalio.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zallalio.common.http.OkHttpManager;
import com.zallalio.common.res.base.BaseAppCompatActivity;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.res.widget.LoadingDialog;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.widget.CommonTitleBarView;

import fentedor.com.common.R;

public abstract class BaseCompatActivity<P extends IPresenter> extends BaseAppCompatActivity
        implements CommonTitleBarView.NavMenuOnClickListener, View.OnClickListener,BaseView {

    private Unbinder mUnbinder;

    protected CommonTitleBarView titleBar;

    protected P mPresenter;
    /**
     * Created lazily by showLoadView and set back to null when hideLoadView dismisses it, so a
     * show after a hide builds a new dialog.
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
        // The cast is unchecked; the caller's expected type decides T, and a mismatch throws at
        // the call site.
        return (T) findViewById(id);
    }

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this,R.color.statusBar);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, while the fragment manager is not yet marked destroyed, so
        // the dialog can still be dismissed here.
        hideLoadView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        if(mPresenter != null) {
            mPresenter.detachView();
            mPresenter.onDestory();
        }
        super.onDestroy();
        // Cancels using the same getTAG() value passed to bindModel in setContentView.
        OkHttpManager.getInstance().cancelTag(getTAG());
    }

    @Override
    public void navLeftOnclick(View view) {
        // Going through finish() also dismisses any loading dialog.
        this.finish();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must follow super.setContentView so the inflated views can be found.
        mUnbinder = ButterKnife.bind(this);
        titleBar = (CommonTitleBarView) findView(R.id.titleBar);
        if (null != titleBar) {
            titleBar.setNavBackground(R.color.navToolBar);
            titleBar.setNavLeft(R.drawable.ic_left);
            titleBar.setBottomColor(R.color.color_E1E1E1);
            titleBar.setNavMenuOnClickListener(this);
            initTitle();
        }

        // The presenter is attached before init() so init can use it; start() runs only after init
        // completes.
        mPresenter = createPresenter();
        if(mPresenter != null) {
            mPresenter.bindModel(getTAG());
            mPresenter.attachView(this);
        }

        init();
        if(mPresenter != null){
            mPresenter.start();
        }
    }

    protected abstract P createPresenter();

    protected void showLoadView(String mString) {
        // Once the support fragment manager reports destroyed, the call is ignored and no dialog
        // is created or shown.
        if (getSupportFragmentManager().isDestroyed()) {
        } else {
            // An existing dialog is reused, so repeated calls without a hide update the text of
            // the same dialog.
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
            // Only a dialog that is showing gets dismissed and dropped; one that is not showing
            // stays for the next showLoadView.
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        }

    }

    @Override
    public void finish() {
        // Hides the dialog on the finish path ahead of onDestroy; the later call in onDestroy does
        // nothing once the field is null.
        hideLoadView();
        super.finish();
    }

}
