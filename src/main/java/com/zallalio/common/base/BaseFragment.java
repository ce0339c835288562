/*
 * Base fragment that binds views and creates the presenter in initView, starts the presenter in
 * onActivityCreated, and offers a loading dialog and activity navigation through the host
 * activity. Teardown is split in two: onDestroyView hides the dialog and unbinds the views, and
 * onDestroy cancels HTTP requests tagged with getTAG() and detaches and destroys the presenter. A
 * subclass that overrides initView must call super, or it gets neither binding nor a presenter.
 */
package com.zallalio.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zallalio.common.http.OkHttpManager;
import com.zallalio.common.res.base.BaseAppFragment;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.res.widget.LoadingDialog;
import com.zallalio.common.util.ActivityStartUtil;

public abstract class BaseFragment<P extends IPresenter> extends BaseAppFragment
        implements View.OnClickListener,BaseView {

    private Unbinder mUnbinder;

    /**
     * Null when createPresenter returns null; every use in this class checks for that.
     */
    protected P mPresenter;

    protected LoadingDialog mLoadingDialog;

    public void gotoActivity(Class<? extends Activity> cls) {
        // Navigation uses the host activity from getActivity() as the source context.
        ActivityStartUtil.gotoActivity(getActivity(), cls);
    }

    public void gotoActivity(Class<? extends Activity> cls, boolean isFinsh) {
        ActivityStartUtil.gotoActivity(getActivity(), cls, isFinsh);
    }

    public void gotoActivity(Class<? extends Activity> cls, Bundle bundle) {
        ActivityStartUtil.gotoActivity(getActivity(), cls, bundle);
    }

    public void gotoActivity(Class<? extends Activity> cls, boolean isFinsh, Bundle bundle) {
        ActivityStartUtil.gotoActivity(getActivity(), cls, isFinsh, bundle, 0);
    }

    public void gotoActivityReSult(Class<?> cls, Bundle bundle, int requestCode) {
        ActivityStartUtil.gotoActivityReSult(getActivity(), cls, bundle, requestCode);
    }

    @Override
    protected void initView(final View view, Bundle savedInstanceState) {
        // Binds against the fragment's root view, because a fragment has no view of its own to
        // search for ids.
        mUnbinder = ButterKnife.bind(this, view);
        mPresenter = createPresenter();
        if(mPresenter != null) {
            mPresenter.bindModel(getTAG());
            mPresenter.attachView(this);
        }
    }

    protected abstract P createPresenter();

    @Override
    public void onDestroyView() {
        // Dismissed here, together with the view, while the host activity is still attached.
        hideLoadView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The presenter lives on beyond onDestroyView and is released only here, when the fragment
        // itself is destroyed.
        OkHttpManager.getInstance().cancelTag(getTAG());
        if(mPresenter != null) {
            mPresenter.detachView();
            mPresenter.onDestory();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the presenter after initView has attached it and the host activity's onCreate has
        // returned.
        if(mPresenter != null){
            mPresenter.start();
        }
    }

    @Override
    public void onClick(View v) {
    }



    protected void showLoadView(String mString) {
        // Without a host activity there is no context to build the dialog, so the call does
        // nothing.
        if (getActivity() == null) {

        } else {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(getActivity());
            }
            mLoadingDialog.show();
            mLoadingDialog.setLoadingTxt(mString);
        }
    }

    protected void hideLoadView() {
        // Once the fragment is detached the dialog is not dismissed, and the reference is kept.
        if (getActivity() != null) {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        }

    }

}
