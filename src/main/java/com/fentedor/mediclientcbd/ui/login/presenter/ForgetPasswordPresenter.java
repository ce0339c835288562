/*
 * Drives the forgotten-password screen: each click handler checks the network and the fields it
 * reads from the view, then calls ForgetPasswordModel. The model reports back through the listener
 * methods this same object implements: onGetCodeSuccess, onSuccess and the loading pair. These
 * toast a message or pass straight to the view. start() must run before either click handler,
 * because it creates the model they call.
 */
package com.fentedor.mediclientcbd.ui.login.presenter;

import android.content.Context;

import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.login.contract.ForgetPasswordContract;
import com.fentedor.mediclientcbd.ui.login.model.ForgetPasswordModel;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

/**
 * @description: 忘记密码p
 */

public class ForgetPasswordPresenter implements ForgetPasswordContract.presenter, ForgetPasswordContract.ForgetPasswordListener {
    private Context mContext;
    private ForgetPasswordContract.view mView;
    private ForgetPasswordModel mModel;

    public ForgetPasswordPresenter(Context context, ForgetPasswordContract.view view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void start() {
        // The model gets this presenter as its listener, so its results arrive in the on* and
        // loading methods below.
        mModel = new ForgetPasswordModel(this);
    }

    @Override
    public void clickGetCode() {
        if (NetWorkUtil.isAvailable(mContext)) {
            // Only the length is checked: a 10-character phone is rejected here, while any string
            // of 11 or more characters goes to the model unchanged.
            if (mView.getUserPhone().length() < 11) {
                ToastUtil.showMessage(R.string.phone_format_error);
            } else {
                mModel.getCode(mView.getUserPhone());
            }
        } else {
            ToastUtil.showMessage(R.string.check_network);
        }
    }

    @Override
    public void clickFinish() {
        if (NetWorkUtil.isAvailable(mContext)) {
            // Fields are checked in order (phone, code, password). The first empty one gets a
            // toast and no request is sent.
            if (StringUtils.isEmpty(mView.getUserPhone())) {
                ToastUtil.showMessage(R.string.please_input_phone);
            } else if (StringUtils.isEmpty(mView.getCode())) {
                ToastUtil.showMessage(R.string.please_input_code);
            } else if (StringUtils.isEmpty(mView.getPassWord())) {
                ToastUtil.showMessage(R.string.please_input_pwd);
            } else {
                // Arguments go in the order phone, password, code, not the order they were
                // checked.
                mModel.updatePwd(mView.getUserPhone(), mView.getPassWord(), mView.getCode());
            }
        } else {
            ToastUtil.showMessage(R.string.check_network);
        }
    }

    @Override
    public void onGetCodeSuccess() {
        ToastUtil.showMessage(R.string.send_code_success);
        mView.showGetCodeSuccess();
    }

    @Override
    public void onSuccess() {
        ToastUtil.showMessage(R.string.modify_success);
        mView.showSuccess();
    }

    @Override
    public void showLoading(String msg) {
        mView.showLoading(msg);
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }
}
