/*
 * Fetches the bank list with one GET through HttpUtil and returns it to the contract callback as
 * BankCardData items. The loading indicator is shown from onBefore and hidden from onAfter.
 * Replies that are null or empty are dropped without any callback.
 */
package com.fentedor.mediclientcbd.ui.wallet.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.wallet.BankCardData;
import com.fentedor.mediclientcbd.ui.wallet.contract.SelectBankContract;

import java.util.List;

public class SelectBankModel {

    private SelectBankContract.callback mCallback;
    private String tag;

    public SelectBankModel(String tag, SelectBankContract.callback mCallback){
        this.tag = tag;
        this.mCallback = mCallback;
    }

    /**
     * 获取银行列表
     * */
    public void getBankList(){
        // The request carries an empty parameter set.
        RequestParams params =  new RequestParams();
        HttpUtil.getInstance().httGet(
                "/bank/list/",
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
                        // Returns with no callback when there is no ResponseCode or the body is
                        // empty, so the listener gets no empty bank list from this path.
                        if (responseCode == null || StringUtil.isEmpty(responseCode.getResponseStr())){
                            return;
                        }
                        // Banks are parsed into the same BankCardData type used for the user's
                        // cards, from the raw response string rather than the String result.
                        List<BankCardData> list = JsonUtil.parseArrList(responseCode.getResponseStr(), BankCardData.class);
                        mCallback.onGetBankList(list);
                    }
                },tag);
    }



}
