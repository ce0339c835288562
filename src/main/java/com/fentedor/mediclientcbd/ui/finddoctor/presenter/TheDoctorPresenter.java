/*
 * Chooses which fragment the view shows for the user's own doctor. getSignDoc asks the model only
 * when online and logged in. onGetSignDocSuccess then shows a fresh SignDoctorDetailFragment if
 * the data says the user is signed, and otherwise shows the not-signed fragment. start() must run
 * first, because it creates the model and the single NoSignDoctorFragment reused by every
 * not-signed case.
 */
package com.fentedor.mediclientcbd.ui.finddoctor.presenter;

import android.content.Context;
import android.os.Bundle;

import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.NewDocData;
import com.fentedor.mediclientcbd.ui.doc_details.SignDoctorDetailFragment;
import com.fentedor.mediclientcbd.ui.finddoctor.NoSignDoctorFragment;
import com.fentedor.mediclientcbd.ui.finddoctor.contract.TheDoctorContract;
import com.fentedor.mediclientcbd.ui.finddoctor.model.TheDoctorModel;
import com.fentedor.mediclientcbd.utils.SPUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class TheDoctorPresenter implements TheDoctorContract.presenter,
        TheDoctorContract.onGetSignDocListener {
    private TheDoctorContract.view mView;
    private Context mContext;
    private TheDoctorModel mModel;
    /**
     * Created once in start(). The same instance is handed to the view each time the user is not
     * signed or not logged in.
     */
    private NoSignDoctorFragment mNoSignDoctorFragment;
    private SignDoctorDetailFragment mSignDoctorDetailFragment;

    public TheDoctorPresenter(Context mContext, TheDoctorContract.view mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void start() {
        mModel = new TheDoctorModel(this);
        mNoSignDoctorFragment = new NoSignDoctorFragment();
    }


    @Override
    public void onGetSignDocSuccess(NewDocData mNewDocData) {
        // Null data leaves the view as it was.
        if (mNewDocData != null) {
            if (mNewDocData.isSign()) {
                // A new detail fragment is built for each signed response. Its argument flag marks
                // that it was opened from this screen.
                mSignDoctorDetailFragment = new SignDoctorDetailFragment();
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("isEnterFromTheDoctorFragment", true);
                mSignDoctorDetailFragment.setArguments(mBundle);
                mView.showSignDoc(mSignDoctorDetailFragment);
            } else {
                mView.showSignDoc(mNoSignDoctorFragment);
            }
        }

    }

    @Override
    public void showLoading(String msg) {
        mView.showLoading(msg);
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }

    @Override
    public void getSignDoc() {
        if (NetWorkUtil.isAvailable(mContext)) {
            boolean isLogin = (boolean) SPUtils.readTempData(mContext, "IsLogin", false);
            if (isLogin) {
                mModel.getSignDoc();
            } else {
                // A logged-out user gets the not-signed fragment without a request. When offline,
                // only a toast appears and no fragment is shown, whatever the login state.
                mView.showSignDoc(mNoSignDoctorFragment);
            }
        } else {
            ToastUtil.showMessage(R.string.check_network);
        }
    }
}
