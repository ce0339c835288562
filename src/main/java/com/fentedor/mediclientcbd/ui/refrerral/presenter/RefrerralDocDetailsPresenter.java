/*
 * Connects the doctor details view to its model, acting both as the contract presenter and as the
 * model's listener. start must run before getDoctorDetails, because the model is created only
 * there. A request is sent only when the network is available; otherwise a toast asks the user to
 * check it. Loading calls from the model go straight to the view, and only the first doctor in the
 * returned list is shown.
 */
package com.fentedor.mediclientcbd.ui.refrerral.presenter;

import android.content.Context;

import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.DoctorBean;
import com.fentedor.mediclientcbd.ui.refrerral.contract.RefrerralDocDetailsContract;
import com.fentedor.mediclientcbd.ui.refrerral.model.RefrerralDocDetailsModel;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.util.List;

public class RefrerralDocDetailsPresenter implements RefrerralDocDetailsContract.presenter,
        RefrerralDocDetailsContract.RefrerralDocDetailListener {

    private Context mContext;
    private RefrerralDocDetailsContract.view mView;
    private RefrerralDocDetailsModel mModel;

    public RefrerralDocDetailsPresenter(Context mContext, RefrerralDocDetailsContract.view mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void start() {
        // The presenter registers itself as the listener, so model callbacks come back into
        // showLoading, hideLoading and onGetDocDetails.
        mModel = new RefrerralDocDetailsModel(this);
    }

    @Override
    public void showLoading(String message) {
        mView.showLoading(message);
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }

    @Override
    public void getDoctorDetails(String doctorId) {
        if (NetWorkUtil.isAvailable(mContext)) {
            mModel.getDoctorDetails(doctorId);
        } else
            ToastUtil.showMessage(R.string.check_network);

    }

    @Override
    public void onGetDocDetails(List<DoctorBean> mDoctorList) {
        // A null or empty list is ignored and the view stays as it was. With a list of three
        // doctors, only index 0 reaches showDocDetails.
        if (mDoctorList != null && mDoctorList.size() > 0)
            mView.showDocDetails(mDoctorList.get(0));
    }
}
