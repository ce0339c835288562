/*
 * Sends the registration requests: getCode posts the phone number to obtain a verification code,
 * and regsiter posts phone, password and code and parses the reply as ParsePersonalnfoBean. Both
 * follow one callback pattern: show loading before the request and hide it in onAfter, forward
 * success to the listener, and on failure only toast the server's message.
 */
package com.fentedor.mediclientcbd.ui.login.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.Parse.ParsePersonalnfoBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.login.contract.RegisterContract;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class RegisterModel {

    /**
     * Every callback dereferences this without a check, so it must not be null.
     */
    private RegisterContract.RegisterListener mListener;

    public RegisterModel(RegisterContract.RegisterListener listener) {
        this.mListener = listener;
    }

    /**
     * <p>描述：获取验证码</p>
     */
    public void getCode(String phone) {
        RequestParams params = new RequestParams();
        params.put("mobile", phone);

        HttpUtil.getInstance().httPost(Urls.GET_VERIFICATION_CODE, params, new ParseCallBack<String>() {
            @Override
            public void onBefore(int tag) {
                super.onBefore(tag);
                mListener.showLoading("正在加载");
            }

            @Override
            public void onSuccess(String result, ResponseCode responseCode, int tag) {
                // The body is ignored; the view is only told that the code was sent.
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
        }, "regsiter_activity", 36);
    }

    /**
     * <p>描述：注册</p>
     */
    public void regsiter(final String phone, String pwd, String code) {
        RequestParams params = new RequestParams();
        params.put("mobile", phone);
        params.put("pwd", pwd);
        params.put("code", code);

        // The reply is parsed into ParsePersonalnfoBean rather than String, so the member data can
        // be handed on.
        HttpUtil.getInstance().httPost(Urls.REGISTER, params, new ParseCallBack<ParsePersonalnfoBean>() {
            @Override
            public void onBefore(int tag) {
                super.onBefore(tag);
                mListener.showLoading("正在注册");
            }

            @Override
            public void onSuccess(ParsePersonalnfoBean data, ResponseCode responseCode, int tag) {
                // A null parse result skips the success callback entirely, so the listener gets no
                // outcome besides hideLoading; otherwise the member list from the reply is passed
                // on.
                if (data != null) {
                    mListener.onRegsiterSuccess(data.getMember());
                }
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
        }, "regsiter_activity", 20);
    }
}
