/*
 * Runs the network and session calls behind a goods purchase screen and reports results to the
 * BuyOrderContract.callback given at construction. Most request methods build RequestParams and
 * send them through the shared HttpUtil instance with the stored tag. Their own callbacks show
 * loading in onBefore, hide it in onAfter and pass the results on success. getShareData only
 * converts a BuyOrderData into a ShareData and makes no request. orderRatingDetail and orderRating
 * take the caller's ParseCallback instead, so the loading state and the results for those two are
 * left to the caller.
 */
package com.fentedor.mediclientcbd.ui.order.model;

import com.google.gson.JsonObject;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.share.ShareData;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.CreateSessionManager;
import com.fentedor.mediclientcbd.cache.callback.OnCreateSessionCallback;
import com.fentedor.mediclientcbd.data.order.BuyOrderData;
import com.fentedor.mediclientcbd.data.parse.ParseBuyOrderData;
import com.fentedor.mediclientcbd.ui.form.base.FormUpload;
import com.fentedor.mediclientcbd.ui.order.contract.BuyOrderContract;

import java.util.HashMap;

public class BuyOrderModel {
    private String tag;
    private BuyOrderContract.callback mCallback;

    public BuyOrderModel(String tag, BuyOrderContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    /**
     * Copies the share title, text, icon and link from the order data, and puts the router value
     * into the image path slot. The extras map carries the goods id, price and category, and a
     * type that is always the string "5".
     */
    public ShareData getShareData(BuyOrderData orderData) {
        ShareData shareData = new ShareData();
        shareData.setTitle(orderData.getShareTitle());
        shareData.setText(orderData.getShareContent());
        shareData.setImageUrl(orderData.getShareIcon());
        shareData.setUrl(orderData.getShareUrl());
        shareData.setImagePath(orderData.getRouter());
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("goodsId", orderData.getId());
        extras.put("price", orderData.getPrice());
        extras.put("category", orderData.getCategory());
        extras.put("type", String.valueOf(5));
        shareData.setExtras(extras);
        return shareData;
    }

    /**
     * The goods id goes out as the "id" query parameter. The parsed ParseBuyOrderData is passed to
     * the callback without a null check.
     */
    public void loadOrderDetails(String goodsId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", goodsId);
        HttpUtil.getInstance().httGet("/member/goodsshelf/detail/", requestParams, new ParseCallback<ParseBuyOrderData>() {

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
            public void onSuccess(ParseBuyOrderData response, ResponseCode responseCode, int id) {
                mCallback.onGetOrderDetails(response);
            }
        }, tag);
    }

    /**
     * The response goes only to the callback passed in. mCallback is not used, so no loading
     * indicator is shown here.
     */
    public void orderRatingDetail(String orderId, ParseCallback<FormUpload> callback) {
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        HttpUtil.getInstance().httGet("/order/comment/info/", params, callback, tag);
    }

    /**
     * The json string is sent unchanged as the POST body, and the RequestParams stay empty.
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
                // Success is reported only when the response JSON has an "orderId" key. For
                // example, {"orderId":"123"} leads to onGetSubmitOrderSuccess("123"). If the key
                // is missing, the view only sees hideLoading.
                if (responseCode != null && responseCode.getResponseJson() != null) {
                    JsonObject object = responseCode.getResponseJson();
                    if (object.has("orderId")) {
                        mCallback.onGetSubmitOrderSuccess(object.get("orderId").getAsString());
                    }
                }
            }
        }, tag);
    }

    /**
     * Looks the session up through the CreateSessionManager singleton instead of HttpUtil. Loading
     * is tied to onStart and onComplete, not to onBefore and onAfter.
     */
    public void getSessionId(String goodsId) {
        CreateSessionManager.getInstance().queryGoodSession(goodsId, new OnCreateSessionCallback() {

            @Override
            public void onStart() {
                mCallback.showLoading("");
            }

            @Override
            public void onComplete() {
                mCallback.hideLoading();
            }

            @Override
            public void onGetSessionId(String sessionid) {
                mCallback.onGetSessionId(sessionid);
            }
        });
    }

    /**
     * Passes formUpload to httPostJson without a separate RequestParams. The outcome goes to the
     * caller's callback, not to mCallback.
     */
    public void orderRating(FormUpload formUpload, ParseCallback<String> callback) {
        HttpUtil.getInstance().httPostJson("/order/comment/submit/", formUpload, callback, tag);
    }

}
