/*
 * Checks a proxy price and asks the server for the resulting income. Both are POSTs built from the
 * same two form fields. checkPrice wraps its request in the loading indicator and reports success
 * with no data. getMyIncomePrice leaves the indicator alone and forwards the raw response text.
 */
package com.fentedor.mediclientcbd.ui.shelves.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.ui.shelves.contract.ProxyEditorialPriceContract;

public class ProxyEditorialPriceModel {

    private ProxyEditorialPriceContract.callback mCallback;
    private String tag;


    public ProxyEditorialPriceModel(String tag, ProxyEditorialPriceContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    /**
     * The first argument is sent under the key id and the second under price. Only success is
     * reported, and nothing is read from the response.
     */
    public void checkPrice(String settlementPrice,String price){
        RequestParams params = new RequestParams();
        params.put("id",settlementPrice);
        params.put("price", price);
        HttpUtil.getInstance().httPost("/private/check/price/", params, new ParseCallback<String>() {

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mCallback.hideLoading();
            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(String data, ResponseCode code, int id) {
                mCallback.onGetCheckPriceSuccess();
            }
        }, tag);
    }

    public void getMyIncomePrice(String settlementPrice,String price){
        RequestParams params = new RequestParams();
        params.put("id",settlementPrice);
        params.put("price", price);
        // This request has no onBefore or onAfter overrides, so it neither shows nor hides
        // loading. The income string is handed on exactly as the server returned it, unparsed.
        HttpUtil.getInstance().httPost("/get/my/income/", params, new ParseCallback<String>() {

            @Override
            public void onSuccess(String data, ResponseCode code, int id) {
                mCallback.onGetMyIncomeSuccess(code.getResponseStr());

            }
        }, tag);
    }
}
