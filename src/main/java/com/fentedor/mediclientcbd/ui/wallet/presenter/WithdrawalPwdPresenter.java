/*
 * Sends a withdrawal to the model as JSON and maps the returned status to the view. SUCCESS shows
 * the success state, and PASSWORD_ERROR shows a toast plus the view's password-error state; any
 * other or empty status is ignored. The model is created in bindModel with this presenter as its
 * callback, so submitWithdrawal needs bindModel to have run.
 */
package com.fentedor.mediclientcbd.ui.wallet.presenter;

import android.content.Context;

import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.wallet.WithdrawalData;
import com.fentedor.mediclientcbd.ui.wallet.contract.WithdrawalPwdContract;
import com.fentedor.mediclientcbd.ui.wallet.model.WithdrawalPwdModel;
import com.fentedor.mediclientcbd.util.ToastUtil;

public class WithdrawalPwdPresenter extends BasePresenter<WithdrawalPwdContract.view> implements WithdrawalPwdContract.presenter, WithdrawalPwdContract.callback {

    private static final String SUCCESS = "SUCCESS";
    private static final String PASSWORD_ERROR = "PASSWORD_ERROR";
    private WithdrawalPwdModel mModel;

    public WithdrawalPwdPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String address) {
        super.bindModel(address);
        mModel = new WithdrawalPwdModel(address, this);
    }

    @Override
    public void submitWithdrawal(WithdrawalData data) {
        // A null withdrawal is dropped without calling the model or giving the view any feedback.
        if (data != null) {
            mModel.submitWithDrawal(JsonUtil.toJsonString(data));
        }
    }

    @Override
    public void onGetStatus(String status) {
        if (!StringUtil.isEmpty(status)) {
            switch (status) {
                case SUCCESS:
                    getView().showWithdrawalSuccess();
                    break;
                case PASSWORD_ERROR:
                    ToastUtil.normal(R.string.password_error);
                    getView().showPassWordError();
                    break;
            }
        }
    }
}
