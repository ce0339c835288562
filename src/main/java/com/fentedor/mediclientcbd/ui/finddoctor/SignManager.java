/*
 * Runs a doctor sign request outside any screen by acting as the view of a SignPresenter. It
 * relays the presenter's callbacks to one caller-supplied SignSuccessCallBack: showLoading,
 * showSignSuccess and hideLoading reach it as onStart, onSuccess and onAfter. showPerfectInfo
 * opens the personal information screen instead. Each sign call replaces the previous callback.
 */
package com.fentedor.mediclientcbd.ui.finddoctor;

import android.content.Context;

import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.ui.finddoctor.contract.SignContract;
import com.fentedor.mediclientcbd.ui.finddoctor.presenter.SignPresenter;
import com.fentedor.mediclientcbd.ui.personal.BaseInformationActivity;

/**
 * 签约关注管理类
 */
public class SignManager implements SignContract.view {

    private Context mContext;
    private SignSuccessCallBack mSuccessCallBack;
    private SignContract.presenter mPresenter;

    public SignManager(Context context) {
        this.mContext = context;
        mPresenter = new SignPresenter(context, this);
        mPresenter.start();
    }

    /**
     * 签约关注
     *
     * @param doctorId 选中的医生Id
     */
    public void sign(String doctorId, SignSuccessCallBack callBack) {
        // The callback is stored before the request so that showLoading, raised by the presenter,
        // can already reach it.
        this.mSuccessCallBack = callBack;
        mPresenter.sign(doctorId);
    }

    @Override
    public void showSignSuccess() {
        if (mSuccessCallBack != null)
            mSuccessCallBack.onSuccess();
    }

    @Override
    public void showPerfectInfo() {
        DataManager.getInstance(mContext).gotoActivity(BaseInformationActivity.class);
    }

    @Override
    public void setPresenter(SignContract.presenter presenter) {

    }

    @Override
    public void showLoading(String msg) {
        if (mSuccessCallBack != null)
            mSuccessCallBack.onStart();
    }

    @Override
    public void hideLoading() {
        if (mSuccessCallBack != null)
            mSuccessCallBack.onAfter();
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

    /**
     * Drops the context, callback and presenter; sign must not be called afterwards.
     */
    public void destory() {
        mContext = null;
        mSuccessCallBack = null;
        mPresenter = null;
    }

    public interface SignSuccessCallBack {
        void onStart();

        void onSuccess();

        void onAfter();

    }
}
