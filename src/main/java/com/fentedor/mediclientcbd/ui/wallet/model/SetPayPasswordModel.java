/*
 * Submits a pay password together with a verification code in one POST through HttpUtil, using the
 * stored tag. The contract callback is told on success. The loading indicator is shown from
 * onBefore and hidden from onAfter.
 */
package com.fentedor.mediclientcbd.ui.wallet.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.ui.wallet.contract.SetPayPasswordContract;

public class SetPayPasswordModel {

    private String tag;
    private SetPayPasswordContract.callback mCallback;

    public SetPayPasswordModel(String tag, SetPayPasswordContract.callback mCallback){
        this.tag = tag;
        this.mCallback = mCallback;
    }

    /**
     * Both values are passed on as given, without being checked or transformed here.
     */
    public void submitPassword(String verifyCode, String payPassword){
        RequestParams params =  new RequestParams();
        // The form keys are code and pwd; the server reads these names.
        params.put("code", verifyCode);
        params.put("pwd", payPassword);
        HttpUtil.getInstance().httPost(
                "/user/set/paypwd/",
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
                        // Success is reported without reading the response.
                        mCallback.onGetSubmitSuccess();
                    }
                },tag);
    }


}
