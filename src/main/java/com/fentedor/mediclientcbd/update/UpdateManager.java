/*
 * Entry point for an update check that acts as its presenter's view. Construction creates
 * UpdatePresenter and calls start, which builds the model that checkUpdate needs. Loading start
 * and end go to an optional UpdateCallback, and toasts appear only once a callback has been
 * supplied.
 */
package com.fentedor.mediclientcbd.update;

import android.content.Context;

import com.fentedor.mediclientcbd.utils.ToastUtil;

/**
 * 自动更新
 */
public class UpdateManager implements UpdateContract.view{
    private UpdateContract.presenter presenter;
    private UpdateCallback mUpdateCallback;
    public UpdateManager (Context context) {
        presenter = new UpdatePresenter(context, this);
        presenter.start();
    }

    public void checkUpdate () {
        if (presenter != null) {
            presenter.checkUpdate();
        }
    }

    /**
     * The callback is kept after this call, so later checkUpdate() calls without one still report
     * to it.
     */
    public void checkUpdate (UpdateCallback updateCallback) {
        this.mUpdateCallback = updateCallback;
        if (presenter != null) {
            presenter.checkUpdate();
        }
    }

    /**
     * Ignores its argument; the presenter field is set only in the constructor.
     */
    @Override
    public void setPresenter(UpdateContract.presenter presenter) {
    }

    @Override
    public void showLoading(String msg) {
        if (mUpdateCallback != null) {
            mUpdateCallback.onStart();
        }
    }

    @Override
    public void hideLoading() {
        if (mUpdateCallback != null) {
            mUpdateCallback.onAfter();
        }
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showEmpty(String msg) {
    }

    @Override
    public void showNetError() {
    }

    @Override
    public void showToast(String message) {
        // With no callback set, messages such as the already-latest notice are not shown.
        if (mUpdateCallback != null) {
            ToastUtil.showMessage(message);
        }
    }

    public interface UpdateCallback {
        void onStart();
        void onAfter();
    }
}
