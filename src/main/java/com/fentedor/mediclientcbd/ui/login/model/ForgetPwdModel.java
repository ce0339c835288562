/*
 * Sends the reset-password requests through HttpUtil. One request checks the phone and SMS code,
 * and two request a reset code, the newer one also carrying captcha data. Each request passes the
 * tag given at construction, shows loading through the callback in onBefore, hides it in onAfter,
 * and delivers its result through the one ForgetPwdContract.callback held for the model's
 * lifetime. The captcha variant also reports the response code to an InitLoginCallback given with
 * each call.
 */
package com.fentedor.mediclientcbd.ui.login.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.parse.ParseLoginData;
import com.fentedor.mediclientcbd.ui.login.InitLoginCallback;
import com.fentedor.mediclientcbd.ui.login.contract.ForgetPwdContract;
import com.fentedor.mediclientcbd.util.CommonUtil;

import org.json.JSONException;

/**
 * 描述:忘记密码第一步发送验证码
 * <p>
 */

public class ForgetPwdModel {
    /**
     * Passed unchanged as the last argument of every httPost call this model makes.
     */
    private String tag;
    private ForgetPwdContract.callback mCallback;

    public ForgetPwdModel(String tag, ForgetPwdContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    /**
     * @param phone:输入的手机号
     * @param smsCode：验证码
     */
    public void checkPhone(String phone, String smsCode, String prefix) {
        RequestParams params = new RequestParams();
        params.put("username", phone);
        params.put("code", smsCode);
        params.put("prefix", prefix);
        // The response is parsed as ParseLoginData and handed to the callback as it is; onSuccess
        // does not inspect the response code.
        HttpUtil.getInstance().httPost("/user/checkcode/", params,
                new ParseCallback<ParseLoginData>() {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        mCallback.hideLoading();
                    }

                    @Override
                    public void onBefore(int id) {
                        super.onBefore(id);
                        // Unlike the two code requests, this one shows an empty loading message.
                        mCallback.showLoading("");
                    }

                    @Override
                    public void onSuccess(ParseLoginData data, ResponseCode code, int id) {
                        mCallback.onGetCheckPhoneSuccess(data);
                    }

                }, tag);

    }

    /**
     * 重置密码时，请求验证码
     *
     * @param phone
     */
    public void getCode(String phone, String prefix) {
        RequestParams params = new RequestParams();
        params.put("username", phone);
        params.put("prefix", prefix);
        // Posts to the same endpoint as getCodeNew but without captcha fields; the result body is
        // ignored, and only success is signalled.
        HttpUtil.getInstance().httPost("/user/resetcode/", params,
                new ParseCallback<String>() {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        mCallback.hideLoading();
                    }

                    @Override
                    public void onBefore(int id) {
                        super.onBefore(id);
                        mCallback.showLoading(CommonUtil.getString(R.string.sending));
                    }

                    @Override
                    public void onSuccess(String result, ResponseCode code, int id) {
                        mCallback.onGetCodeSuccess();
                    }

                }, tag);
    }

    public void getCodeNew(String phone, String prefix, String captchaVerifyParam, String sceneId, InitLoginCallback initLoginCallback) {
        RequestParams params = new RequestParams();
        params.put("username", phone);
        params.put("prefix", prefix);
        params.put("captchaVerifyParam", captchaVerifyParam);
        params.put("sceneId", sceneId);
        HttpUtil.getInstance().httPost("/user/resetcode/", params,
                new ParseCallback<String>() {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        mCallback.hideLoading();
                    }

                    @Override
                    public void onBefore(int id) {
                        super.onBefore(id);
                        mCallback.showLoading(CommonUtil.getString(R.string.sending));
                    }

                    @Override
                    public void onError(ResponseCode code, Exception error, int id) {
                        super.onError(code, error, id);
                        // After the base error handling, the code is forwarded so the captcha
                        // caller learns the request ended; anything thrown while reading the code
                        // or inside the callback is printed and swallowed, so it cannot escape the
                        // error path.
                        try {
                            initLoginCallback.onInitLoginComplete(code.code);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String result, ResponseCode code, int id) throws JSONException {
                        // Only a code of 0 tells the view the code was sent, while the
                        // InitLoginCallback receives the code every time. For example, a code of 1
                        // skips onGetCodeSuccess but still reaches onInitLoginComplete(1).
                        if (code.code == 0) {
                            mCallback.onGetCodeSuccess();
                        }
                        initLoginCallback.onInitLoginComplete(code.code);

                    }

                }, tag);
    }
}
