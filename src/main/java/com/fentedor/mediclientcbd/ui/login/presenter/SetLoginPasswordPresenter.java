/*
 * Checks that the two password entries match and, only then, sends the password through
 * SetLoginPasswordModel. Success is passed straight to the view.
 */
package com.fentedor.mediclientcbd.ui.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.login.contract.SetLoginPasswordContract;
import com.fentedor.mediclientcbd.ui.login.model.SetLoginPasswordModel;
import com.fentedor.mediclientcbd.util.ToastUtil;

public class SetLoginPasswordPresenter extends BasePresenter<SetLoginPasswordContract.view>
        implements SetLoginPasswordContract.presenter,SetLoginPasswordContract.callback{

    private SetLoginPasswordModel mModel;

    public SetLoginPasswordPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new SetLoginPasswordModel(tag,this);
    }

    @Override
    public void setPassword(String password, String confirmPassword) {

        // TextUtils.equals treats two nulls as equal, so only differing entries stop here; "abc1"
        // and "abc2" give a toast and no request.
        if (!TextUtils.equals(password,confirmPassword)){
            ToastUtil.normal(R.string.password_different);
            return;
        }

        // If bindModel has not run, a matching pair is dropped without feedback.
        if (null != mModel){
            mModel.setLoginPassword(password);
        }

    }

    @Override
    public void onGetSetPasswordSuccess() {
        // No toast is shown here, unlike SetPasswordPresenter.
        getView().showSerPasswordSuccess();
    }
}
