/*
 * Drives the two requests of the pay-password code check. getCode asks the server for a
 * verification code, and checkCode sends back the code the user typed and passes on the code
 * string from the reply. Both are GETs through HttpUtil with the stored tag. The contract
 * callback's loading indicator is shown from onBefore and hidden from onAfter. getCode shows the
 * sending string resource as its loading text, while checkCode shows an empty string.
 */
package com.fentedor.mediclientcbd.ui.wallet.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.ui.wallet.contract.CheckWalletPhoneContract;
import com.fentedor.mediclientcbd.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckWalletPhoneModel {

    private String tag;
    private CheckWalletPhoneContract.callback mCallback;

    public CheckWalletPhoneModel(String tag, CheckWalletPhoneContract.callback mCallback){
        this.tag = tag;
        this.mCallback = mCallback;
    }


    /**
     * 获取校验码
     * */
    public void getCode(){
        // The request is sent with an empty parameter set.
        RequestParams params =  new RequestParams();
        HttpUtil.getInstance().httGet(
                "/user/paypwd/code/",
                params,
                new ParseCallback<String>(){

                    @Override
                    public void onBefore(int requestId) {
                        super.onBefore(requestId);
                        mCallback.showLoading(CommonUtil.getString(R.string.sending));
                    }

                    @Override
                    public void onAfter(int requestId) {
                        super.onAfter(requestId);
                        mCallback.hideLoading();
                    }

                    @Override
                    public void onSuccess(String result, ResponseCode responseCode, int requestId) {
                        mCallback.onGetCodeSuccess();
                    }
                },tag);
    }

    /**
     * 校验码
     * */
    public void checkCode(String verifyCode){
        RequestParams params =  new RequestParams();
        // The typed code goes out under the key code.
        params.put("code", verifyCode);
        HttpUtil.getInstance().httGet(
                "/user/check/paypwdcode/",
                params,
                new ParseCallback<String>(){

                    @Override
                    public void onBefore(int requestId) {
                        super.onBefore(requestId);
                        mCallback.showLoading("");
                    }

                    @Override
                    public void onAfter(int requestId) {
                        super.onAfter(requestId);
                        mCallback.hideLoading();
                    }

                    @Override
                    public void onSuccess(String result, ResponseCode responseCode, int requestId) {
                        // When the body is empty, nothing is reported to the callback.
                        if (!StringUtil.isEmpty(responseCode.getResponseStr())){
                            try {
                                JSONObject object = new JSONObject(responseCode.getResponseStr());
                                // optString returns an empty string when the code field is absent,
                                // so the callback can receive an empty string but not null.
                                mCallback.onGetCheckCodeSuccess(object.optString("code"));
                            } catch (JSONException e) {
                                // A body that is not a JSON object is only printed, and
                                // onGetCheckCodeSuccess is not called.
                                e.printStackTrace();
                            }
                        }
                    }
                },tag);
    }

}
