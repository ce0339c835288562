/*
 * Loads the LHP subscription list with one GET through HttpUtil and passes the parsed
 * CurrencyTypeData list to the contract callback. The loading indicator is shown from onBefore and
 * hidden from onAfter. The typed String result is ignored, and the list is parsed from the raw
 * response string.
 */
package com.fentedor.mediclientcbd.ui.wallet.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.CurrencyTypeData;
import com.fentedor.mediclientcbd.ui.wallet.contract.SubscribeLHPContract;

import java.util.List;

public class SubscribeLHPModel {

    private String tag;
    private SubscribeLHPContract.callback mCallback;

    public SubscribeLHPModel(String tag, SubscribeLHPContract.callback mCallback){
        this.tag = tag;
        this.mCallback = mCallback;
    }


    /**
     * 获取LHP认购列表
     * */
    public void loadSubscribeLHP(){
        // No parameters are sent.
        RequestParams params =  new RequestParams();
        HttpUtil.getInstance().httGet(
                "/wallet/pre/subscription/",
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
                        // A null ResponseCode or an empty body ends the call, and
                        // onGetSubscribeLHP is not called.
                        if (responseCode == null || StringUtil.isEmpty(responseCode.getResponseStr())){
                            return;
                        }
                        // The items are parsed as CurrencyTypeData, so each entry has the shape of
                        // a currency type record.
                        List<CurrencyTypeData> list = JsonUtil.parseArrList(responseCode.getResponseStr(), CurrencyTypeData.class);
                        // The list goes to the callback exactly as parsed.
                        mCallback.onGetSubscribeLHP(list);
                    }
                },tag);
    }



}
