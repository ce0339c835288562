/*
 * Backs an order confirmation screen. It loads the confirmation info for a goods id, asks the
 * server for the price of a given quantity and submits the order as JSON. Each request shows
 * loading before it starts and hides it after. Results go to the ConfirmOrderContract.callback.
 * The methods do not enforce any order between them.
 */
package com.fentedor.mediclientcbd.ui.order.model;

import com.google.gson.JsonObject;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.parse.ParseConfirmOrderData;
import com.fentedor.mediclientcbd.ui.order.contract.ConfirmOrderContract;

public class ConfirmOrderModel {
    private String tag;
    private ConfirmOrderContract.callback mCallback;

    public ConfirmOrderModel(String tag, ConfirmOrderContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    /**
     * The goods id is sent as "id". The parsed ParseConfirmOrderData goes to the view unchanged.
     */
    public void loadOrderDetails(String goodsId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", goodsId);
        HttpUtil.getInstance().httGet("/load/confirm/info/", requestParams, new ParseCallback<ParseConfirmOrderData>() {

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
            public void onSuccess(ParseConfirmOrderData response, ResponseCode responseCode, int id) {
                mCallback.onGetOrderDetails(response);
            }
        }, tag);
    }

    /**
     * The quantity is sent as a string under "goodsNum". It is also passed back in
     * onGetCalculatePrice, so the view gets the prices together with the quantity they were worked
     * out for.
     */
    public void calculatePrice(String goodsId, String goodsNum) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", goodsId);
        requestParams.put("goodsNum", goodsNum);
        HttpUtil.getInstance().httGet("/calculate/price/", requestParams, new ParseCallback<String>() {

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
            public void onSuccess(String response, ResponseCode responseCode, int id) {
                if (responseCode != null && responseCode.getResponseJson() != null) {
                    JsonObject object = responseCode.getResponseJson();
                    // Missing fields become empty strings, not nulls. For example,
                    // {"totalPrice":"20"} leads to onGetCalculatePrice("20", "", goodsNum).
                    String totalPrice = object.has("totalPrice") ? object.get("totalPrice").getAsString() : "";
                    String lhpPrice = object.has("lhpPrice") ? object.get("lhpPrice").getAsString() : "";
                    mCallback.onGetCalculatePrice(totalPrice, lhpPrice, goodsNum);
                }
            }
        }, tag);
    }

    /**
     * The json string is the POST body, and the RequestParams stay empty. Success is reported only
     * if the response carries an "orderId".
     */
    public void submitOrder(String json) {
        RequestParams requestParams = new RequestParams();
        HttpUtil.getInstance().httPostJson("/submit/order/", requestParams, json, new ParseCallback() {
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
            public void onSuccess(Object response, ResponseCode responseCode, int id) {
                if (responseCode != null && responseCode.getResponseJson() != null) {
                    JsonObject object = responseCode.getResponseJson();
                    if (object.has("orderId")) {
                        mCallback.onGetSubmitOrderSuccess(object.get("orderId").getAsString());
                    }
                }
            }
        }, tag);
    }

}
