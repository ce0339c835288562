/*
 * Base dialog fragment that shows its layout as a full-width sheet at the bottom of the screen,
 * with an optional presenter. onCreate records the class name as the tag and applies
 * getDialogTheme. onCreateView inflates getContentViewLayoutID, passes the arguments to
 * parseIntent, then binds views, calls initView and creates and attaches the presenter.
 * onActivityCreated starts the presenter before initData. onStart sizes the window, onDestroyView
 * unbinds the views, and onDestroy cancels tagged HTTP requests and releases the presenter.
 */
package com.zallalio.common.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zallalio.common.http.OkHttpManager;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.util.AppUtil;

import fentedor.com.common.R;

public abstract class BaseBottomDialogFragment<P extends IPresenter> extends DialogFragment
        implements BaseView, View.OnClickListener {

    protected P mPresenter;
    /**
     * Set in onCreate from the simple class name and used by show(FragmentManager) as the fragment
     * tag. getTAG computes the same string on each call without reading this field.
     */
    private String TAG;
    private Unbinder mUnbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = getClass().getSimpleName();
        setStyle(DialogFragment.STYLE_NO_TITLE, getDialogTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before content is added to the dialog, so this happens
        // before the layout is inflated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Applied again in onStart, so an override of getCancelOutside takes effect in both
        // places.
        getDialog().setCanceledOnTouchOutside(getCancelOutside());
        View rootView = inflater.inflate(getContentViewLayoutID(), container, false);
        // parseIntent runs before bindView, so argument values are ready for initView and
        // createPresenter. It receives null when the fragment was created without arguments.
        parseIntent(getArguments());
        bindView(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter starts before initData, the reverse of the activities, which call init
        // before start.
        if(mPresenter != null){
            mPresenter.start();
        }
        initData();
    }

    protected String getTAG() {
        return getClass().getSimpleName();
    }

    private void bindView(View rootView) {
        // Views are bound before initView so that initView can already use the bound fields.
        mUnbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        mPresenter = createPresenter();
        if(mPresenter != null) {
            mPresenter.bindModel(getTAG());
            mPresenter.attachView(this);
        }
    }

    protected abstract int getContentViewLayoutID();

    protected int getDialogTheme() {
        return R.style.BottomDialog;
    }

    protected boolean getCancelOutside(){
        return false;
    }

    protected abstract P createPresenter();

    protected abstract void parseIntent(Bundle bundle);

    protected abstract void initView(View rootView);

    protected abstract void initData();

    @Override
    public void onDestroy() {
        OkHttpManager.getInstance().cancelTag(getTAG());
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter.onDestory();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    protected int getHeight(){
        // Integer math multiplies first: a device height of 1920 gives 1920*4/6 = 1280, and 1000
        // gives 4000/6 = 666.
        return AppUtil.getDeviceHeight(getContext())*4/6;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not being shown as a dialog, and then no window
        // sizing is done.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(getCancelOutside());
            Window dialogWindow = getDialog().getWindow();
            dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            // Bottom gravity with MATCH_PARENT width anchors the sheet edge to edge along the
            // bottom, using getHeight() as its height.
            layoutParams.gravity = Gravity.BOTTOM;
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = width;
            int height = getHeight();
            layoutParams.height = height;
            // The attributes are written back so the new gravity, width and height take effect on
            // the window.
            dialogWindow.setAttributes(layoutParams);
        }
    }

    public void show(FragmentManager manager){
        this.show(manager,this.TAG);
    }
}
