/*
 * Submits a new payment password and its repeat to SetPayPasswordModel. On the model's success
 * callback it shows a toast and tells the view. bindModel must run first to create the model.
 */
package com.fentedor.mediclientcbd.ui.wallet.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.wallet.contract.SetPayPasswordContract;
import com.fentedor.mediclientcbd.ui.wallet.model.SetPayPasswordModel;
import com.fentedor.mediclientcbd.util.ToastUtil;

public class SetPayPasswordPresenter extends BasePresenter<SetPayPasswordContract.view> implements SetPayPasswordContract.presenter, SetPayPasswordContract.callback {

    private SetPayPasswordModel mModel;

    @Override
    public void bindModel(String TAG) {
        super.bindModel(TAG);
        mModel = new SetPayPasswordModel(TAG,this);
    }

    public SetPayPasswordPresenter(Context context) {
        super(context);
    }

    @Override
    public void submitPassword(String pwd, String twoPwd) {
        // Both entries must be non-empty; if either is empty, the call does nothing and shows no
        // message.
        if(!StringUtil.isEmpty(pwd) && !StringUtil.isEmpty(twoPwd)){
            mModel.submitPassword(pwd, twoPwd);
        }
    }

    @Override
    public void onGetSubmitSuccess() {
        ToastUtil.normal(R.string.setpwd_success);
        getView().showSubmitSuccess();
    }
}
