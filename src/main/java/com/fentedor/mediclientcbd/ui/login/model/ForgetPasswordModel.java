/*
 * Sends the requests for the forgotten-password flow: getCode posts the phone number to get a
 * verification code, and updatePwd posts the phone, the new password and the code. Both follow the
 * same callback pattern. The listener shows a loading view before the request and hides it in
 * onAfter, and success is forwarded to the listener. On failure the server's message is only shown
 * as a toast, and the listener hears nothing.
 */
package com.fentedor.mediclientcbd.ui.login.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.login.contract.ForgetPasswordContract;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class ForgetPasswordModel {

    /**
     * Every callback uses this without a check, so it must not be null.
     */
    private ForgetPasswordContract.ForgetPasswordListener mListener;

    public ForgetPasswordModel(ForgetPasswordContract.ForgetPasswordListener listener) {
        this.mListener = listener;
    }

    /**
     * <p>描述：获取验证码</p>
     */
    public void getCode(String phone) {
        RequestParams params = new RequestParams();
        params.put("mobile", phone);

        HttpUtil.getInstance().httPost(Urls.FORGET_VERIFICATION_CODE, params, new ParseCallBack<String>() {
            @Override
            public void onBefore(int tag) {
                super.onBefore(tag);
                mListener.showLoading("正在加载");
            }

            @Override
            public void onSuccess(String result, ResponseCode responseCode, int tag) {
                // The response body is ignored; only the fact of success reaches the listener.
                mListener.onGetCodeSuccess();
            }

            @Override
            public void onFailure(ResponseCode responseCode, int tag) {
                ToastUtil.showMessage(responseCode.getMsg());
            }

            @Override
            public void onAfter(int tag) {
                super.onAfter(tag);
                mListener.hideLoading();
            }
        }, "forgetpassword_activity", 37);
    }

    /**
     * <p>描述：忘记密码，重设密码
     * 请求参数：
     * mobile      忘记密码手机号    String
     * pwd        重设后密码       String
     * code       验证码        String</p>
     */
    public void updatePwd(String phone, String pwd, String code) {
        // These keys (mobile, pwd and code) are the same names that RegisterModel.regsiter sends.
        RequestParams params = new RequestParams();
        params.put("mobile", phone);
        params.put("pwd", pwd);
        params.put("code", code);

        HttpUtil.getInstance().httPost(Urls.FORGET_PASSWORD, params, new ParseCallBack<String>() {
            @Override
            public void onBefore(int tag) {
                super.onBefore(tag);
                mListener.showLoading("正在加载");
            }

            @Override
            public void onSuccess(String result, ResponseCode responseCode, int tag) {
                mListener.onSuccess();
            }

            @Override
            public void onFailure(ResponseCode responseCode, int tag) {
                ToastUtil.showMessage(responseCode.getMsg());
            }

            @Override
            public void onAfter(int tag) {
                super.onAfter(tag);
                mListener.hideLoading();
            }
        }, "forgetpassword_activity", 38);
    }
}
