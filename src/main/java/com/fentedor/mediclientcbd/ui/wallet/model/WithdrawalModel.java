/*
 * Supplies the personal-wallet withdrawal screen with its pre-transfer data for a chosen wallet
 * type, and with the pay-password state. Both methods issue a GET through the HttpUtil singleton
 * under the model's tag. Each shows the loading indicator in onBefore, hides it in onAfter and
 * passes results to mCallback.
 */
package com.fentedor.mediclientcbd.ui.wallet.model;

import android.text.TextUtils;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.PretransferData;
import com.fentedor.mediclientcbd.ui.wallet.contract.WithdrawalContract;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalModel {
    private String tag;
    private WithdrawalContract.callback mCallback;

    public WithdrawalModel(String tag, WithdrawalContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }

    // 获取个人钱包页面提现所需要的个人信息
    public void loadTransferData(String pocketType) {
        RequestParams params = new RequestParams();
        // pocketType is sent unchanged as the type parameter.
        params.put("type",pocketType);
        HttpUtil.getInstance().httGet("/wallet/pretransfer/account/",params,
                new ParseCallback<PretransferData>(){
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
                    public void onSuccess(PretransferData data, ResponseCode responseCode, int requestCode) {
                        // Forwarded without a null check, so the view must handle an empty result.
                        mCallback.onGetTransferData(data);
                    }
                },tag);
    }

    // 校验支付密码状态
    public void checkPwdState(){
        RequestParams params = new RequestParams();
        // Same endpoint and parsing as WalletWithdrawalModel.checkPwdState, but reporting through
        // this screen's contract.
        HttpUtil.getInstance().httGet("/wallet/paypwd/state/",params,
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
                        // A missing response or an empty body skips the callback entirely, so no
                        // state is reported.
                        if(responseCode != null && !TextUtils.isEmpty(responseCode.getResponseStr())){
                            try {
                                JSONObject object = new JSONObject(responseCode.getResponseStr());
                                // A missing operate key arrives as the empty string from
                                // optString; malformed JSON only prints the trace.
                                mCallback.onGetPayState(object.optString("operate"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },tag);
    }


}
