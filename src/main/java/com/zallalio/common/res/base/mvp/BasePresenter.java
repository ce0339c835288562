/*
 * Base presenter that reaches its view and context only through weak references, so the presenter
 * does not keep either alive. The context arrives in the constructor and the view through
 * attachView. detachView clears both, after which getView and getContext return null. Loading
 * calls are forwarded to the view only while it is still reachable.
 */
package com.zallalio.common.res.base.mvp;

import android.content.Context;

import com.zallalio.common.res.util.NetworkUtil;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends BaseView> implements IPresenter<V>, BaseCallback {

    protected WeakReference<V> mViewReference;

    protected WeakReference<Context> mContextReference;

    public BasePresenter(Context context) {
        mContextReference = new WeakReference<>(context);
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void start() {
    }

    @Override
    public void showLoading(String loadingMsg) {
        // Does nothing when no view is attached or the view has been collected.
        if (getView() != null) {
            getView().showLoading(loadingMsg);
        }
    }

    @Override
    public void hideLoading() {
        if (getView() != null) {
            getView().hideLoading();
        }
    }


    @Override
    public void attachView(V view) {
        mViewReference = new WeakReference<>(view);
    }


    @Override
    public void detachView() {
        // The context is cleared here too, and attachView does not set it again.
        if (mContextReference != null) {
            mContextReference.clear();
            mContextReference = null;
        }

        if (mViewReference != null) {
            mViewReference.clear();
            mViewReference = null;
        }

    }

    @Override
    public void bindModel(String key) {
    }


    @Override
    public V getView() {
        return mViewReference != null ? mViewReference.get() : null;
    }

    @Override
    public boolean isNetworkAvailable() {
        // Passes the weakly held context, which is null after detachView.
        return NetworkUtil.isNetworkAvailable(getContext());
    }

    @Override
    public Context getContext() {
        return mContextReference != null ? mContextReference.get() : null;
    }

}
