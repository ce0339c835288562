/*
 * Handles the registration step that follows phone entry. It requests a verification code, runs a
 * 60-second resend countdown, and submits phone, code and prefix to RegisterInputCodeModel. A
 * successful result either logs the user in through AppManager and tells the view registration is
 * complete, or shows a dialog offering to go to login when the server reports that the account
 * exists. Code requests are skipped without feedback when no model is bound or the phone is empty.
 */
package com.fentedor.mediclientcbd.ui.login.presenter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.dialog.CommonDialog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppManager;
import com.fentedor.mediclientcbd.data.parse.ParseLoginData;
import com.fentedor.mediclientcbd.ui.login.InitLoginCallback;
import com.fentedor.mediclientcbd.ui.login.contract.RegisterInputCodeContract;
import com.fentedor.mediclientcbd.ui.login.model.RegisterInputCodeModel;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.RxCountDownUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;

public class RegisterInputCodePresenter extends BasePresenter<RegisterInputCodeContract.view> implements RegisterInputCodeContract.presenter,RegisterInputCodeContract.callback {

    private RegisterInputCodeModel mModel;

    /**
     * Countdown handle from RxCountDownUtil, released in onDestory.
     */
    private Object mDisposable;

    public RegisterInputCodePresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new RegisterInputCodeModel(tag,this);
    }

    @Override
    public void getCode(String phone,String prefix) {
        if (null != mModel && !StringUtil.isEmpty(phone)){
            mModel.getCode(phone,prefix);
        }
    }

    @Override
    public void getCodeNew(String phone,String RequestApiName, String RequestMethodcode , String prefix,InitLoginCallback callback) {
        if (null != mModel && !StringUtil.isEmpty(phone)){
            mModel.getCodeNew(phone,RequestApiName,RequestMethodcode,prefix,callback);
        }
    }

    @Override
    public void regisiter(String phone, String code,String prefix) {
        if (null != mModel){
            mModel.regisiter(phone,code,prefix);
        }
    }

    @Override
    public void onGetCodeSuccess() {
        if (getView() == null){return;}
        ToastUtil.normal(R.string.send_success);
        // The send-code text is disabled and greyed at the start and shows has_send with the
        // seconds, for example "(59s)" for time 59. At the end it is re-enabled with the resend
        // text and the accent colour.
        mDisposable = RxCountDownUtil.getInstance().countdown(60, new RxCountDownUtil.CountDownCallback() {
            @Override
            public void onStart() {
                getView().getCodeTextView().setEnabled(false);
                getView().getCodeTextView().setTextColor(ContextCompat.getColor(getContext(),R.color.color_D1D1D1));
            }

            @Override
            public void onProcess(int time) {
                getView().getCodeTextView().setText(CommonUtil.getString(R.string.has_send)+"("+time+"s)");
            }

            @Override
            public void onCompleted() {
                getView().getCodeTextView().setEnabled(true);
                getView().getCodeTextView().setText(R.string.again_send);
                getView().getCodeTextView().setTextColor(ContextCompat.getColor(getContext(),R.color.color_BE3468));

            }
        });
    }


    @Override
    public void onGetRegisiterSuccess(ParseLoginData parseLoginData) {
        if (null != parseLoginData){
            // An existing account leads to the dialog, with the server's message shown as it is.
            if (!parseLoginData.isHasAccountExisted()){
                saveBaseInfo(parseLoginData);
                // The completion screen is shown even when saveBaseInfo returns early for missing
                // member data.
                getView().showRegisiterComplete();
            }else {
                showAccountExistedDialog(parseLoginData.getMessage());
            }
        }
    }

    /**
     *  展示账号存在对话框
     */
    private void showAccountExistedDialog(String message){
        CommonDialog commonDialog = new CommonDialog(getContext());
        commonDialog.setMessage(message);
        // Only the positive button acts, sending the view to login; the negative button has no
        // listener of its own.
        commonDialog.setPositiveButton(CommonUtil.getString(R.string.go_login), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getView().gotoLogin();
            }
        });
        commonDialog.setNegativeButton(CommonUtil.getString(R.string.cancel),null);
        commonDialog.show();
    }

    /**
     *  保存登录后token用户信息
     */
    private void saveBaseInfo(ParseLoginData loginData){
        // Without member data nothing is stored, so AppManager.loginSuccess runs only with a
        // member present.
        if (loginData == null || loginData.getMember() == null){
            return;
        }
        AppManager.loginSuccess(loginData.getMember(), loginData.getToken());
    }

    @Override
    public void onDestory() {
        super.onDestory();
        // Stops a countdown that may still be running when the screen is destroyed.
        RxCountDownUtil.getInstance().destory(mDisposable);
    }
}
