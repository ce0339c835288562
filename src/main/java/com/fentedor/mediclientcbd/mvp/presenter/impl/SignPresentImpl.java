/*
 * Presenter for the signing screen that keeps the view given at construction and forwards each
 * action to a SignModelImpl it creates itself. It passes that view along, so the model reports
 * results straight to it. It adds no logic or state of its own beyond those references.
 */
package com.fentedor.mediclientcbd.mvp.presenter.impl;

import android.app.Activity;

import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.mvp.model.SignModel;
import com.fentedor.mediclientcbd.mvp.model.impl.SignModelImpl;
import com.fentedor.mediclientcbd.mvp.presenter.SignPresent;
import com.fentedor.mediclientcbd.mvp.view.SignView;

public class SignPresentImpl implements SignPresent {

    private Activity mContext;
    private SignView signView;
    private SignModel signModel;

    public SignPresentImpl(Activity context,SignView signView){
        this.mContext = context;
        this.signView = signView;
        signModel = new SignModelImpl(mContext);
    }

    /**
     * 完善信息
     */
    @Override
    public void ImproveInfo() {
        signModel.ImproveInfo(signView);
    }

    /**
     * 是否签约
     */
    @Override
    public void isSignDoc() {
        signModel.isSignDoc(signView);
    }

    /**
     * 签约
     */
    @Override
    public void SignDoc(DoctorData bean,int state) {
        signModel.SignDoc(bean,state,signView);
    }

}
