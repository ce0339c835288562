/*
 * Checks a public shelf price against a settlement price with one POST and reports only success to
 * the contract callback. Loading is shown in onBefore and hidden in onAfter.
 */
package com.fentedor.mediclientcbd.ui.shelves.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.ui.shelves.contract.PublishEditorialPriceContract;

public class PublishEditorialPriceModel {
    private PublishEditorialPriceContract.callback mCallback;
    private String tag;


    public PublishEditorialPriceModel(String tag, PublishEditorialPriceContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    /**
     * Both values go as strings under the keys settlementPrice and price. The response body is
     * ignored, so a successful call carries no result beyond the callback itself.
     */
    public void checkPrice(String settlementPrice,String price){
        RequestParams params = new RequestParams();
        params.put("settlementPrice",settlementPrice);
        params.put("price", price);
        HttpUtil.getInstance().httPost("/public/check/price/", params, new ParseCallback() {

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
            public void onSuccess(Object data, ResponseCode code, int id) {
                mCallback.onGetCheckPriceSuccess();
            }
        }, tag);
    }
}
