/*
 * Sends the registration requests: an SMS code request to the registration-code endpoint, with or
 * without captcha data, and an account creation request carrying phone, code and prefix. Each
 * request passes the tag from construction and shows and hides loading through the one
 * RegisterInputCodeContract.callback, which also receives the results. The captcha variant reports
 * the response code to an InitLoginCallback given with each call, on success and on error alike.
 */
package com.fentedor.mediclientcbd.ui.login.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.parse.ParseLoginData;
import com.fentedor.mediclientcbd.ui.login.InitLoginCallback;
import com.fentedor.mediclientcbd.ui.login.contract.RegisterInputCodeContract;
import com.fentedor.mediclientcbd.util.CommonUtil;

import org.json.JSONException;

public class RegisterInputCodeModel {

    /**
     * Passed unchanged with every httPost call this model makes.
     */
    private String tag;
    private RegisterInputCodeContract.callback mCallback;

    public RegisterInputCodeModel(String tag, RegisterInputCodeContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }

    /**
     * 注册账号时，请求验证码
     *
     * @param phone
     * @param prefix
     */
    public void getCode(String phone, String prefix) {
        RequestParams params = new RequestParams();
        params.put("username", phone);
        params.put("prefix", prefix);
        // The response body is ignored; reaching onSuccess is enough to trigger onGetCodeSuccess.
        HttpUtil.getInstance().httPost("/user/registcode/", params,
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

    /**
     * Takes phone and prefix first and the captcha data after, the same order as the
     * forgot-password model.
     */
    public void getCodeNew(String phone, String prefix, String captchaVerifyParam, String sceneId, InitLoginCallback initLoginCallback) {
        RequestParams params = new RequestParams();
        params.put("username", phone);
        params.put("prefix", prefix);
        params.put("captchaVerifyParam", captchaVerifyParam);
        params.put("sceneId", sceneId);
        HttpUtil.getInstance().httPost("/user/registcode/", params,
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
                        // Forwarding the code after the base error handling lets the captcha
                        // caller finish even when the request fails; any exception thrown while
                        // doing so is printed and not rethrown.
                        try {
                            initLoginCallback.onInitLoginComplete(code.code);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String result, ResponseCode code, int id) throws JSONException {
                        // A code of 0 tells the view the SMS was sent. Every code, 0 or not, still
                        // reaches onInitLoginComplete, so a caller can receive, for example, code
                        // 2 while the view's success path never runs.
                        if (code.code == 0) {
                            mCallback.onGetCodeSuccess();
                        }
                        initLoginCallback.onInitLoginComplete(code.code);

                    }

                }, tag);
    }

    /**
     * 注册账号
     *
     * @param phone
     * @param code
     * @param prefix
     */
    public void regisiter(String phone, String code, String prefix) {
        // The code argument here is the SMS code, separate from the ResponseCode also named code
        // inside onSuccess. The parsed ParseLoginData goes straight to onGetRegisiterSuccess.
        RequestParams params = new RequestParams();
        params.put("username", phone);
        params.put("code", code);
        params.put("prefix", prefix);
        HttpUtil.getInstance().httPost("/user/regisiter/", params,
                new ParseCallback<ParseLoginData>() {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        mCallback.hideLoading();
                    }

                    @Override
                    public void onBefore(int id) {
                        super.onBefore(id);
                        // Registration shows the generic loading string instead of the sending
                        // string used for code requests.
                        mCallback.showLoading(CommonUtil.getString(R.string.loading));
                    }

                    @Override
                    public void onSuccess(ParseLoginData data, ResponseCode code, int id) {
                        mCallback.onGetRegisiterSuccess(data);
                    }

                }, tag);
    }

}
