/*
 * Sends the wallet account requests: adding a bank card or a ZFB account, deleting and updating an
 * account, and fetching one card's detail. Results go back through the contract callback given at
 * construction. Each method builds its parameters and hands them, an anonymous ParseCallback and
 * the stored tag to the shared HttpUtil instance. Each callback shows the loading indicator from
 * onBefore, hides it from onAfter and reports from onSuccess. Add, delete and update all report
 * through the same onGetAddSuccess, so the listener cannot tell them apart by callback alone. Only
 * the detail call parses the response body, into a BankCardData.
 */
package com.fentedor.mediclientcbd.ui.wallet.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.wallet.BankCardData;
import com.fentedor.mediclientcbd.ui.wallet.contract.AddAccountContract;

public class AddAccountModel {

    /**
     * Passed with every request this model sends; what HttpUtil does with it is decided inside
     * HttpUtil.
     */
    private String tag;
    /**
     * Receives the loading state and the results. Every anonymous callback calls it without a null
     * check, so it must be non-null whenever a request reports back.
     */
    private AddAccountContract.callback mCallback;

    public AddAccountModel(String tag, AddAccountContract.callback mCallback){
        this.tag = tag;
        this.mCallback = mCallback;
    }


    /**
     * 添加银行卡
     * */
    public void addBank(String ownerName, String bankId, String cardNo) {
        // Form parameters are put in exactly as given; nothing here checks them for null or empty
        // values.
        RequestParams params =  new RequestParams();
        params.put("ownerName", ownerName);
        params.put("bankId", bankId);
        params.put("cardNo", cardNo);
        // The callback is typed with String, and its result is never read, because success alone
        // is reported.
        HttpUtil.getInstance().httPost(
                "/bank/add/",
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
                        // Neither result nor responseCode is used; any onSuccess counts as an
                        // added account.
                        mCallback.onGetAddSuccess();
                    }
                },tag);
    }


    /**
     * 添加支付宝账户
     * */
    public void addZFBAccount(String ownerName, String cardNo) {
        RequestParams params =  new RequestParams();
        params.put("ownerName", ownerName);
        params.put("cardNo", cardNo);
        // Uses the same path and the same success hook as addBank; the only difference in the
        // request is that bankId is absent.
        HttpUtil.getInstance().httPost(
                "/bank/add/",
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
                        mCallback.onGetAddSuccess();
                    }
                },tag);
    }


    /**
     * 删除账户
     * */
    public void deleteBank(String id) {
        RequestParams params =  new RequestParams();
        params.put("id", id);
        // Unlike the add calls, this is a GET, and the id is its only parameter.
        HttpUtil.getInstance().httGet(
                "/bank/delete/",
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
                        // Deletion reports through onGetAddSuccess, the same hook the add and
                        // update calls use.
                        mCallback.onGetAddSuccess();
                    }
                },tag);
    }


    /**
     * 获取银行卡详情
     * */
    public void getBankDetail(String id) {
        RequestParams params =  new RequestParams();
        params.put("id", id);
        HttpUtil.getInstance().httGet(
                "/bank/detail/",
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
                        // With no ResponseCode or an empty body the method returns at once, and
                        // onGetBankCardSuccess is not called.
                        if (responseCode == null || StringUtil.isEmpty(responseCode.getResponseStr())){
                            return;
                        }
                        // Parses the raw response string, not the String result. The explicit cast
                        // narrows parseObject's return value to BankCardData.
                        BankCardData data = (BankCardData) JsonUtil.parseObject(responseCode.getResponseStr(), BankCardData.class);
                        mCallback.onGetBankCardSuccess(data);
                    }
                },tag);
    }


    /**
     * 更新银行信息
     * */
    public void updateBank(BankCardData data) {
        // Logs that an update is about to be sent, without the card details.
        MaxLog.i("updateBank");
        // Sends the whole BankCardData object as a JSON body through httPostJson, instead of
        // building form parameters as the other calls do.
        HttpUtil.getInstance().httPostJson(
                "/bank/update/",
                data,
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
                        // Like the add and delete calls, this reports success without reading the
                        // body.
                        mCallback.onGetAddSuccess();
                    }
                },tag);
    }


}
