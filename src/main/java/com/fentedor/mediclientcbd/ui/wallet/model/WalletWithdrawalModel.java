/*
 * Drives the bank-card withdrawal flow: checking that an account exists, loading withdrawal
 * account info, computing tax for an entered amount, submitting the withdrawal and checking
 * pay-password state. Each method sends one request through the HttpUtil singleton under the
 * model's tag and reports through mCallback. All but calculationTxation show the loading indicator
 * in onBefore and hide it in onAfter. The model holds no state between calls, so the amount, id
 * and password for submitWithdrawal all come from the caller.
 */
package com.fentedor.mediclientcbd.ui.wallet.model;

import android.text.TextUtils;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.wallet.CalculationTaxationData;
import com.fentedor.mediclientcbd.data.wallet.WithdrawalAccountData;
import com.fentedor.mediclientcbd.ui.wallet.contract.WalletWithdrawalContract;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletWithdrawalModel {
    private String tag;
    private WalletWithdrawalContract.callback mCallback;

    public WalletWithdrawalModel(String tag, WalletWithdrawalContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }

    // 是否开户过
    public void existAccount(){
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/bank/exist/account/",params,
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
                        // A missing response or an empty body returns without calling
                        // existAccount, so the view gets no answer.
                        if(responseCode == null || StringUtil.isEmpty(responseCode.getResponseStr()))
                            return;

                        boolean isExist = false;
                        try {
                            // optBoolean yields false for an absent or non-boolean key, e.g.
                            // {"existAccount":true} gives true and {} gives false.
                            isExist = new JSONObject(responseCode.getResponseStr()).optBoolean("existAccount");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }finally {
                            // Runs even after a JSONException, so malformed JSON reaches the view
                            // as false.
                            mCallback.existAccount(isExist);
                        }
                    }
                },tag);
    }

    // 获取账户信息
    public void loadAccountInfo(){
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/load/put/forward/",params,
                new ParseCallback<WithdrawalAccountData>(){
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
                    public void onSuccess(WithdrawalAccountData data, ResponseCode responseCode, int requestCode) {
                        // Forwarded as parsed, with no null check here.
                        mCallback.onGetAccountInfo(data);
                    }
                },tag);
    }

    // 获取计算税收
    public void calculationTxation(String money){
        RequestParams params = new RequestParams();
        // money is sent unmodified as the input parameter; no format or range check is made here.
        params.put("input", money);
        // Unlike the other calls here there is no onBefore or onAfter override, so the loading
        // indicator is neither shown nor hidden for this request.
        HttpUtil.getInstance().httGet("/cash/money/input/",params,
                new ParseCallback<CalculationTaxationData>(){
                    @Override
                    public void onSuccess(CalculationTaxationData data, ResponseCode responseCode, int requestCode) {
                        mCallback.onGetCacluationTaxation(data);
                    }
                },tag);
    }

    // 银行卡提现
    public void submitWithdrawal(String money, String id, String password){
        RequestParams params = new RequestParams();
        // The amount goes out as balance, alongside the card id and the user's password, as POST
        // parameters.
        params.put("balance",money);
        params.put("id",id);
        params.put("password",password);
        HttpUtil.getInstance().httPost("/confirm/put/forward/",params,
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
                        // A missing response or an empty body returns here, and
                        // onGetWithdrawalSuccess is not called.
                        if(responseCode == null || StringUtil.isEmpty(responseCode.getResponseStr()))
                            return;

                        try {
                            JSONObject object = new JSONObject(responseCode.getResponseStr());
                            // A missing operate key still reaches the view, as the empty string
                            // that optString returns.
                            mCallback.onGetWithdrawalSuccess(object.optString("operate"));
                        } catch (JSONException e) {
                            // On malformed JSON only the stack trace is printed;
                            // onGetWithdrawalSuccess is not called.
                            e.printStackTrace();
                        }

                    }
                },tag);
    }


    // 校验支付密码状态
    public void checkPwdState(){
        RequestParams params = new RequestParams();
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
                        // The same empty-response guard as elsewhere, written with TextUtils; if
                        // either check fails nothing is reported.
                        if(responseCode != null && !TextUtils.isEmpty(responseCode.getResponseStr())){
                            try {
                                JSONObject object = new JSONObject(responseCode.getResponseStr());
                                // The operate field is passed through as the pay-password state
                                // for the view to act on.
                                mCallback.onGetPayState(object.optString("operate"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },tag);
    }
}
