/*
 * Drives SMS code checking for the wallet phone. getCode asks the model to send a code, checkCode
 * submits what the user typed, and the model answers through the two success callbacks. bindModel
 * must run first because it creates the model.
 */
package com.fentedor.mediclientcbd.ui.wallet.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.ui.wallet.contract.CheckWalletPhoneContract;
import com.fentedor.mediclientcbd.ui.wallet.model.CheckWalletPhoneModel;

public class CheckWalletPhonePresenter extends BasePresenter<CheckWalletPhoneContract.view> implements CheckWalletPhoneContract.presenter, CheckWalletPhoneContract.callback {

    private CheckWalletPhoneModel mModel;

    @Override
    public void bindModel(String TAG) {
        super.bindModel(TAG);
        mModel = new CheckWalletPhoneModel(TAG, this);
    }

    public CheckWalletPhonePresenter(Context context) {
        super(context);
    }

    //校验验证码
    @Override
    public void checkCode(String code) {
        // An empty code is dropped silently, with no request and no message.
        if(!StringUtil.isEmpty(code)){
            mModel.checkCode(code);
        }
    }

    //获取验证码
    @Override
    public void getCode() {
        mModel.getCode();
    }

    @Override
    public void onGetCodeSuccess() {
        getView().showGetCodeSuccess();
    }

    @Override
    public void onGetCheckCodeSuccess(String secretKey) {
        // The secret key returned by a passed check is handed to the view unchanged.
        getView().showCheckCodeSuccess(secretKey);
    }
}
