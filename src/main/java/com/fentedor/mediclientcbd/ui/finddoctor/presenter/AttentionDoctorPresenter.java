/*
 * Presenter for following or unfollowing a doctor: it checks network availability and the stored
 * login flag before delegating to AttentionDoctorModel, and relays the model's success and loading
 * callbacks to the view. start() must run before attention(), because the model is created there.
 */
package com.fentedor.mediclientcbd.ui.finddoctor.presenter;

import android.content.Context;

import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.ui.finddoctor.contract.AttentionDoctorContract;
import com.fentedor.mediclientcbd.ui.finddoctor.model.AttentionDoctorModel;
import com.fentedor.mediclientcbd.ui.login.LoginActivity;
import com.fentedor.mediclientcbd.utils.SPUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class AttentionDoctorPresenter implements AttentionDoctorContract.presenter, AttentionDoctorContract.OnGetAttentionListener {
    private Context mContext;
    private AttentionDoctorContract.view view;
    private AttentionDoctorModel model;

    public AttentionDoctorPresenter(Context context, AttentionDoctorContract.view view) {
        mContext = context;
        this.view = view;
    }

    /**
     * The model receives this presenter as its listener, so its results come back through the
     * methods below.
     */
    @Override
    public void start() {
        model = new AttentionDoctorModel(this);
    }

    @Override
    public void attention(String doctorId, int isAttention) {
        if (NetWorkUtil.isAvailable(mContext)) {
            // Reads the IsLogin preference with a default of false; when it is not set the user is
            // sent to LoginActivity instead of making the request.
            if ((Boolean) SPUtils.readTempData(mContext, "IsLogin", false)) {
                model.attention(doctorId, isAttention);
            } else {
                DataManager.getInstance(mContext).gotoActivity(LoginActivity.class);
            }
        } else {
            ToastUtil.showMessage(R.string.check_network);
        }
    }

    @Override
    public void getAttentionSuccess() {
        view.showAttentionSuccess();
    }

    @Override
    public void showLoading(String msg) {
        // The model's message is dropped and an empty string is always shown.
        view.showLoading("");
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }
}
