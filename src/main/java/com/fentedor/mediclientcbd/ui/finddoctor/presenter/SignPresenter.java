/*
 * Signs the user up with a doctor. sign() checks the network and the stored login flag, sends
 * logged-out users to LoginActivity, and otherwise asks SignModel to sign. The model answers
 * through onGetSignSuccess, whose status code picks a toast, the success view, the
 * profile-completion prompt, or a dialog offering to switch to this doctor. signDocId links sign()
 * to that dialog, whose confirm button calls changeSign for the stored id. start() must run before
 * sign or changeSign.
 */
package com.fentedor.mediclientcbd.ui.finddoctor.presenter;

import android.content.Context;
import android.view.View;

import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.Parse.ParseSignBean;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.ui.finddoctor.contract.SignContract;
import com.fentedor.mediclientcbd.ui.finddoctor.model.SignModel;
import com.fentedor.mediclientcbd.ui.login.LoginActivity;
import com.fentedor.mediclientcbd.utils.SPUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.widget.dialog.ShowDialog;

public class SignPresenter implements  SignContract.presenter, SignContract.OnGetSignListener {
    private Context mContext;
    private SignContract.view mView;
    private SignModel mModel;
    /**
     * The doctor id from the latest sign() call. It is stored even when offline or logged out, and
     * the change-sign dialog reads it.
     */
    private String signDocId;

    public SignPresenter(Context mContext, SignContract.view mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void start() {
        mModel = new SignModel(this);
    }


    @Override
    public void sign(String doctorId) {
        signDocId = doctorId;
        if (NetWorkUtil.isAvailable(mContext)) {
            // Login state comes from the "IsLogin" entry, which defaults to false. The cast
            // expects the stored value to be a Boolean.
            boolean isLogin = (boolean) SPUtils.readTempData(mContext, "IsLogin", false);
            if (isLogin) {
                mModel.sign(doctorId);
            } else {
                // Opens the login screen without signing. Nothing shown here retries the sign
                // after login.
                DataManager.getInstance(mContext).gotoActivity(LoginActivity.class);
            }
        } else {
            ToastUtil.showMessage(R.string.check_network);
        }

    }

    @Override
    public void changeSign(String doctorId) {
        // Unlike sign(), this doesn't check the login flag. Its caller in this class is the dialog
        // that follows a sign response.
        if (NetWorkUtil.isAvailable(mContext)) {
            mModel.changeSign(doctorId);
        } else {
            ToastUtil.showMessage(R.string.check_network);
        }


    }

    @Override
    public void onGetSignSuccess(ParseSignBean successData) {
        // A null response shows a failure toast. Status values outside 0 to 3 do nothing.
        if (successData != null) {
            switch (successData.getStatus()) {
                case 0://签约成功或者已签约本人
                    ToastUtil.showMessage(R.string.signed_success);
                    mView.showSignSuccess();
                    break;
                case 1://未认证或者未完善信息
                    mView.showPerfectInfo();
                    break;
                case 2://显示返回的提示信息
                    ToastUtil.showMessage(successData.getStatusText());
                    break;
                case 3://签约其他医生
                    changeSignDialog(successData.getStatusText());
                    break;
                default:
                    break;
            }
        } else {
            ToastUtil.showMessage("签约失败");
        }

    }

    @Override
    public void showLoading(String msg) {
        mView.showLoading("");
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }

    private void changeSignDialog(String title) {

        ShowDialog.showSignedDialog(mContext, title, new ShowDialog.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at click time. If sign() ran again before the user confirms, the
                // newer doctor id is the one changed.
                changeSign(signDocId);
            }
        });

    }
}
