/*
 * Submits a withdrawal to an account as a JSON body prepared by the caller and reports the reply's
 * operate status to mCallback. The loading indicator is shown in onBefore and hidden in onAfter.
 */
package com.fentedor.mediclientcbd.ui.wallet.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.ui.wallet.contract.WithdrawalPwdContract;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalPwdModel {
    private String tag;
    private WithdrawalPwdContract.callback mCallback;

    public WithdrawalPwdModel(String tag, WithdrawalPwdContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }

    // 提现到账户
    public void submitWithDrawal(String json){
        RequestParams params = new RequestParams();
        // The caller supplies the whole request as a JSON string; params stays empty, and the JSON
        // is posted as is with no check here.
        HttpUtil.getInstance().httPostJson("/wallet/transfer/account/",params,json,
                new ParseCallback<String>(){
                    @Override
                    public void onBefore(int requestCode) {
                        super.onBefore(requestCode);
                        mCallback.showLoading("");
                    }

                    @Override
                    public void onAfter(int requestCode) {
                        super.onAfter(requestCode);
                        mCallback.hideLoading();
                    }

                    @Override
                    public void onSuccess(String data, ResponseCode responseCode, int requestCode) {
                        // A missing response or an empty body returns without calling onGetStatus.
                        if(responseCode == null || StringUtil.isEmpty(responseCode.getResponseStr()))
                            return;

                        try {
                            JSONObject object = new JSONObject(responseCode.getResponseStr());
                            // Only the operate field is read; malformed JSON prints the trace and
                            // skips onGetStatus, so the view gets no status.
                            mCallback.onGetStatus(object.optString("operate"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },tag);
    }
}
