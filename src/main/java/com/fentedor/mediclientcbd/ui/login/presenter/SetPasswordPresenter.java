/*
 * Checks that the two password entries match, sends the password through SetPasswordModel, and on
 * success shows a toast before notifying the view.
 */
package com.fentedor.mediclientcbd.ui.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.login.contract.SetPasswordContract;
import com.fentedor.mediclientcbd.ui.login.model.SetPasswordModel;
import com.fentedor.mediclientcbd.util.ToastUtil;

public class SetPasswordPresenter extends BasePresenter<SetPasswordContract.view> implements SetPasswordContract.presenter,SetPasswordContract.callback{

    private SetPasswordModel mModel;

    public SetPasswordPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new SetPasswordModel(tag,this);
    }

    @Override
    public void setPassword(String password, String confirmPassword) {
        // Differing entries, such as "abc1" and "abc2", give a toast and no request; two nulls
        // count as equal and go through.
        if (!TextUtils.equals(password,confirmPassword)){
            ToastUtil.normal(R.string.password_different);
            return;
        }
        // With no bound model a matching pair is silently dropped.
        if (null != mModel){
            mModel.setPassword(password);
        }
    }

    @Override
    public void onGetSetPasswordSuccess() {
        // The toast appears before the view's own success handling runs.
        ToastUtil.normal(R.string.pwd_set_success);
        getView().showSetPasswordSuccess();

    }
}
