/*
 * Loads the signed doctors for a family member through SignDoctorModel and passes both doctor
 * results from the model back to the view; start() must run before GetSignDoctor, because it
 * creates the model.
 */
package com.fentedor.mediclientcbd.ui.neworder.presenter;

import com.fentedor.mediclientcbd.bean.SignDoctorBean;
import com.fentedor.mediclientcbd.ui.neworder.contract.SignDoctorContract;
import com.fentedor.mediclientcbd.ui.neworder.model.SignDoctorModel;

public class SignDoctorPresenter implements SignDoctorContract.presenter, SignDoctorContract.onGetSingDoctorListener {
    private SignDoctorContract.view mView;
    private SignDoctorModel mModel;

    public SignDoctorPresenter(SignDoctorContract.view mView) {
        this.mView = mView;
    }

    @Override
    public void start() {
        // The model takes this presenter as its listener, so both doctor callbacks and the loading
        // calls arrive here.
        this.mModel = new SignDoctorModel(this);
    }

    @Override
    public void GetSignDoctor(String familyMemberId) {
        this.mModel.getSignDoctor(familyMemberId);
    }

    @Override
    public void onGetSignDoctor(SignDoctorBean bean) {
        // A null signed-doctor result is dropped, but the FenteDor doctor result is passed to the
        // view even when it is null.
        if (bean != null) {
            mView.showSignDoctor(bean);
        }
    }

    @Override
    public void onGetFenteDorDoctor(SignDoctorBean bean) {
        mView.showFentedorDoctor(bean);
    }

    @Override
    public void showLoading(String message) {
        // The message argument is ignored and an empty string is always passed on.
        mView.showLoading("");
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }
}
