/*
 * Sends a new login password to the server and reports progress to the contract callback.
 * setLoginPassword posts a single "password" field to "/user/setpwd/". The callback's loading
 * state is shown when the request begins and hidden after it, and success is reported without
 * reading the response body.
 */
package com.fentedor.mediclientcbd.ui.login.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.ui.login.contract.SetLoginPasswordContract;

public class SetLoginPasswordModel {

    /**
     * Presenter-side receiver for loading and success notifications; set once in the constructor.
     */
    private SetLoginPasswordContract.callback mCallback;

    private String tag;

    public SetLoginPasswordModel(String tag, SetLoginPasswordContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }

    /**
     *  设置密码
     */
    public void setLoginPassword(String pwd){
        RequestParams params = new RequestParams();
        params.put("password",pwd);
        HttpUtil.getInstance().httPost("/user/setpwd/",params,new ParseCallback<String>(){
            @Override
            public void onSuccess(String data, ResponseCode responseCode, int id) {
                // The String payload is ignored; only the fact that the call succeeded is passed
                // on.
                mCallback.onGetSetPasswordSuccess();
            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                // An empty message is passed, unlike SetPasswordModel, which shows a localized
                // "saving" text.
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mCallback.hideLoading();
            }
        },tag);
    }

}
