/*
 * Drives the forgotten-password screen by validating input, forwarding verification-code and
 * phone-check requests to ForgetPwdModel, and handling the model's results through the callback
 * methods. bindModel must run before getCode or getCodeNew, since both call mModel without a null
 * check. checkPhone does nothing if no model is bound. A successful phone check stores the
 * returned token before the view is told to continue.
 */
package com.fentedor.mediclientcbd.ui.login.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.SPUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppManager;
import com.fentedor.mediclientcbd.data.parse.ParseLoginData;
import com.fentedor.mediclientcbd.ui.login.InitLoginCallback;
import com.fentedor.mediclientcbd.ui.login.contract.ForgetPwdContract;
import com.fentedor.mediclientcbd.ui.login.model.ForgetPwdModel;
import com.fentedor.mediclientcbd.util.ToastUtil;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdContract.view> implements ForgetPwdContract.presenter , ForgetPwdContract.callback{

    private ForgetPwdModel mModel;

    public ForgetPwdPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new ForgetPwdModel(tag,this);
    }

    @Override
    public void getCode(String phone,String prefix) {
        // An empty phone never reaches the model; a toast asks the user to enter it instead.
        if (!StringUtil.isEmpty(phone)){
            mModel.getCode(phone,prefix);
        }else {
            ToastUtil.normal(R.string.input_phone);
        }

    }

    @Override
    public void getCodeNew(String phone,  String mRequestApiName, String mRequestMethodcode,String prefix, InitLoginCallback callback) {
        if (!StringUtil.isEmpty(phone)){
            mModel.getCodeNew(phone,mRequestApiName,mRequestMethodcode,prefix,callback);
        }else {
            ToastUtil.normal(R.string.input_phone);
        }
    }

    @Override
    public void checkPhone(String phone, String code,String prefix) {
        // Phone and code are not checked here and are passed to the model as they are.
        if (null != mModel){
            mModel.checkPhone(phone,code,prefix);
        }
    }

    @Override
    public void onGetCheckPhoneSuccess(ParseLoginData parseLoginData) {
        if (null != parseLoginData){
            // The token is saved under the "token" key and given to AppManager before
            // checkPhoneSuccess runs; a null result leaves the view unchanged.
            SPUtil.save("token",parseLoginData.getToken());
            AppManager.addOkhttpToken(parseLoginData.getToken());
            getView().checkPhoneSuccess();
        }
    }

    @Override
    public void onGetCodeSuccess() {
        ToastUtil.normal(R.string.send_success);
        getView().showGetCodeSuccess();
    }

}
