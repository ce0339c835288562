/*
 * Lets a caller follow or unfollow a doctor without being a presenter view itself. The constructor
 * builds and starts an AttentionDoctorPresenter with this object as its view. attentionDoctor
 * stores a callback, then hands the id and status to the presenter. The presenter's showLoading,
 * hideLoading and showAttentionSuccess calls are turned into the callback's start, end and success
 * methods. Error, empty and network-error reports are dropped.
 */
package com.fentedor.mediclientcbd.ui.finddoctor;

import android.content.Context;

import com.fentedor.mediclientcbd.ui.finddoctor.contract.AttentionDoctorContract;
import com.fentedor.mediclientcbd.ui.finddoctor.presenter.AttentionDoctorPresenter;

/**
 * 描述:关注医生管理类
 */

public class AttentionDoctorManager implements AttentionDoctorContract.view{

    private AttentionDoctorContract.presenter presenter;
    private Context mContext;
    /**
     * Only the callback from the latest attentionDoctor call is kept. A later call replaces it, so
     * events from an earlier request still running go to the newer callback.
     */
    private AttentionDoctorSuccessCallBack callBack;

    public AttentionDoctorManager(Context mContext){
        this.mContext = mContext;
        presenter = new AttentionDoctorPresenter(mContext,this);
        presenter.start();
    }

    public void attentionDoctor(String id,int status,AttentionDoctorSuccessCallBack callBack){
        // The callback is stored before the request starts, so the presenter's loading and success
        // calls can reach it.
        this.callBack = callBack;
        presenter.attention(id,status);
    }

    @Override
    public void showAttentionSuccess() {
        if (callBack != null){
            callBack.onAttentionDoctorSuccess();
        }
    }

    @Override
    public void setPresenter(AttentionDoctorContract.presenter presenter) {

    }

    @Override
    public void showLoading(String content) {
        if (callBack != null){
            callBack.onStartAttentionDoctor();
        }
    }

    @Override
    public void hideLoading() {
        if (callBack != null){
            callBack.onAttentionDoctorEnd();
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showEmpty(String emptyMsg) {

    }

    @Override
    public void showNetError() {

    }

    public void destroy(){
        this.mContext = null;
        this.presenter = null;
        this.callBack = null;
    }

    public interface AttentionDoctorSuccessCallBack{
        void onAttentionDoctorSuccess();

        void onStartAttentionDoctor();

        void onAttentionDoctorEnd();
    }
}
