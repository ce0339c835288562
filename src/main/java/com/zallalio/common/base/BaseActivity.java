/*
 * Base activity that sets up view binding, an optional title bar and an optional presenter when a
 * layout is set, and releases them on destroy. setContentView inflates the layout, binds annotated
 * views with ButterKnife, styles any view with id titleBar and calls initTitle, then creates the
 * presenter, binds it with getTAG() and attaches this activity as its view. It runs init() and
 * only then starts the presenter. onDestroy undoes these steps and cancels HTTP requests tagged
 * with getTAG().
 */
package com.zallalio.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zallalio.common.http.OkHttpManager;
import com.zallalio.common.res.base.BaseAppActivity;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.widget.CommonTitleBarView;

import fentedor.com.common.R;

public abstract class BaseActivity<P extends IPresenter> extends BaseAppActivity
        implements CommonTitleBarView.NavMenuOnClickListener, View.OnClickListener,BaseView {

    /**
     * Holds the binding made in setContentView; it stays null until then and is reset to null once
     * onDestroy releases it.
     */
    private Unbinder mUnbinder;

    protected CommonTitleBarView titleBar;

    /**
     * Null when createPresenter returns null, which is why every presenter call here is guarded.
     */
    protected P mPresenter;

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
        // The cast is unchecked, so T is whatever the caller expects, and a wrong type fails with
        // ClassCastException at the call site.
        return (T) findViewById(id);
    }

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this,R.color.statusBar);
    }

    @Override
    protected void onDestroy() {
        // Guards cover an activity destroyed before setContentView ever ran.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        if(mPresenter != null) {
            mPresenter.detachView();
            mPresenter.onDestory();
        }
        super.onDestroy();
        // Cancels using the same getTAG() value that setContentView passed to bindModel.
        OkHttpManager.getInstance().cancelTag(getTAG());
    }

    @Override
    public void navLeftOnclick(View view) {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must follow super.setContentView so that the views it looks up already exist.
        mUnbinder = ButterKnife.bind(this);
        titleBar = (CommonTitleBarView) findView(R.id.titleBar);
        if (null != titleBar) {
            titleBar.setNavBackground(R.color.navToolBar);
            titleBar.setNavLeft(R.drawable.ic_left);
            titleBar.setBottomColor(R.color.color_E1E1E1);
            titleBar.setNavMenuOnClickListener(this);
            initTitle();
        }

        // The presenter is attached before init() so init can use mPresenter, and start() waits
        // until init has prepared the screen.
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
}
