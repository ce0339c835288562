/*
 * Loads the bank card list from /my/bank/ with one GET through HttpUtil and gives the parsed
 * BankCardData list to the contract callback. The loading indicator is shown from onBefore and
 * hidden from onAfter. A missing or empty reply produces no callback.
 */
package com.fentedor.mediclientcbd.ui.wallet.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.wallet.BankCardData;
import com.fentedor.mediclientcbd.ui.wallet.contract.MyAccountContract;

import java.util.List;

public class MyAccountModel {

    private String tag;
    private MyAccountContract.callback mCallback;

    public MyAccountModel(String tag, MyAccountContract.callback mCallback){
        this.tag = tag;
        this.mCallback = mCallback;
    }

    /**
     * Sends no parameters.
     */
    public void loadBankCardList(){
        RequestParams params =  new RequestParams();
        HttpUtil.getInstance().httGet(
                "/my/bank/",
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
                        // A missing ResponseCode or an empty body ends here, so onGetBankCardList
                        // never receives a list built from nothing.
                        if (responseCode == null || StringUtil.isEmpty(responseCode.getResponseStr())){
                            return;
                        }
                        // The raw body, not the String result, is parsed into BankCardData, the
                        // same type AddAccountModel uses for card detail.
                        List<BankCardData> list = JsonUtil.parseArrList(responseCode.getResponseStr(), BankCardData.class);
                        mCallback.onGetBankCardList(list);
                    }
                },tag);
    }



}
