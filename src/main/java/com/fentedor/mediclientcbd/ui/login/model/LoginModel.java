/*
 * Issues the login screen's requests: a login SMS code with or without captcha data, login by
 * password or by SMS code, and a lookup of whether the user counts as authenticated. Each HTTP
 * request passes the tag from construction, shows a loading message through LoginContract.callback
 * before it runs, hides it afterwards, and gives its result to that same callback. The captcha
 * variant also reports the response code to an InitLoginCallback given with each call.
 * getIfHasAuth works outside the callback and writes its answer to MemberCacheManager.
 */
package com.fentedor.mediclientcbd.ui.login.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.data.parse.ParseLoginData;
import com.fentedor.mediclientcbd.room.mine.UserManager;
import com.fentedor.mediclientcbd.ui.login.InitLoginCallback;
import com.fentedor.mediclientcbd.ui.login.contract.LoginContract;
import com.fentedor.mediclientcbd.util.CommonUtil;

import org.json.JSONException;

public class LoginModel {
    private String tag;
    private LoginContract.callback mCallback;

    public LoginModel(String tag, LoginContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }

    /**
     * 请求验证码
     *
     * @param phone
     * @param prefix
     */
    public void getCode(String phone, String prefix) {
        // The response body is ignored; reaching onSuccess is the only thing passed on to the
        // callback.
        RequestParams params = new RequestParams();
        params.put("username", phone);
        params.put("prefix", prefix);
        HttpUtil.getInstance().httPost("/user/phlogincode/", params,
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
     * Argument order differs here: captchaVerifyParam and sceneId come before phone and prefix,
     * unlike the getCodeNew methods of the other login models.
     */
    public void getCodeNew(String captchaVerifyParam, String sceneId, String phone, String prefix, InitLoginCallback initLoginCallback) {
        RequestParams params = new RequestParams();
        params.put("username", phone);
        params.put("prefix", prefix);
        params.put("captchaVerifyParam", captchaVerifyParam);
        params.put("sceneId", sceneId);
        HttpUtil.getInstance().httPost("/user/phlogincode/", params,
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
                        // The response code is forwarded after the base error handling so the
                        // captcha caller always hears back; any exception raised while doing so is
                        // printed instead of thrown.
                        try {
                            initLoginCallback.onInitLoginComplete(code.code);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String result, ResponseCode code, int id) throws JSONException {
                        // The view is told the code was sent only when the code is 0, while
                        // InitLoginCallback receives every code. A code of 0 triggers both calls;
                        // any other code triggers only the second.
                        if (code.code == 0) {
                            mCallback.onGetCodeSuccess();
                        }
                        initLoginCallback.onInitLoginComplete(code.code);

                    }

                }, tag);
    }


    /**
     * 账号密码登录
     *
     * @param phone
     * @param pwd
     * @param prefix
     */
    public void accountLogin(String phone, String pwd, String prefix) {
        RequestParams params = new RequestParams();
        params.put("username", phone);
        params.put("password", pwd);
        params.put("prefix", prefix);
        // Password login posts the password field to /user/login/, while codeLogin posts the code
        // field to /user/phlogin/. Both hand the parsed ParseLoginData to onGetLoginSuccess
        // without checking the response code.
        HttpUtil.getInstance().httPost("/user/login/", params,
                new ParseCallback<ParseLoginData>() {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        mCallback.hideLoading();
                    }

                    @Override
                    public void onBefore(int id) {
                        super.onBefore(id);
                        // Both login methods show the logging-in string rather than the sending
                        // string used for code requests.
                        mCallback.showLoading(CommonUtil.getString(R.string.loging));
                    }

                    @Override
                    public void onSuccess(ParseLoginData data, ResponseCode code, int id) {
                        mCallback.onGetLoginSuccess(data);
                    }

                }, tag);
    }

    /**
     * 验证码登录
     *
     * @param phone
     * @param smsCode
     * @param prefix
     */
    public void codeLogin(String phone, String smsCode, String prefix) {
        RequestParams params = new RequestParams();
        params.put("username", phone);
        params.put("code", smsCode);
        params.put("prefix", prefix);
        HttpUtil.getInstance().httPost("/user/phlogin/", params,
                new ParseCallback<ParseLoginData>() {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        mCallback.hideLoading();
                    }

                    @Override
                    public void onBefore(int id) {
                        super.onBefore(id);
                        mCallback.showLoading(CommonUtil.getString(R.string.loging));
                    }

                    @Override
                    public void onSuccess(ParseLoginData data, ResponseCode code, int id) {
                        mCallback.onGetLoginSuccess(data);
                    }

                }, tag);
    }

    /**
     * Asks UserManager whether the user is sent to edit profile info, and records authentication
     * only when the answer is true. A false answer leaves any earlier cached value untouched, and
     * nothing is reported to mCallback.
     */
    public void getIfHasAuth() {
        UserManager.getInstance().isToEditUserInfo((aBoolean) -> {
                    /// 进入 未编辑资料页面 => 有实名认证
                    if (aBoolean )MemberCacheManager.getInstance().saveHasAuthentication(true);
                    // The lambda has to return a value, and null is returned because there is no
                    // result to pass back.
                    return null;

                }

        );
    }
}
