/*
 * Backs a buyer's order detail screen. It can load one order, look up a session id for the order's
 * goods, cancel the order, apply for a refund and confirm completion. Each method shows loading
 * before its request or lookup and hides it afterwards. Success is forwarded to the
 * BuyerOrderDetailsContract.callback. The model keeps no state besides the tag and the callback,
 * and its methods can be called in any order.
 */
package com.fentedor.mediclientcbd.ui.order.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.CreateSessionManager;
import com.fentedor.mediclientcbd.cache.callback.OnCreateSessionCallback;
import com.fentedor.mediclientcbd.data.order.OrderDetailsData;
import com.fentedor.mediclientcbd.ui.order.contract.BuyerOrderDetailsContract;

public class BuyerOrderDetailsModel {
    private String tag;
    private BuyerOrderDetailsContract.callback mCallback;

    public BuyerOrderDetailsModel(String tag, BuyerOrderDetailsContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    /**
     * The order id is sent as the "id" query parameter. The parsed OrderDetailsData is passed on
     * unchanged.
     */
    public void loadOrderDetails(String orderId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", orderId);
        HttpUtil.getInstance().httGet("/buyer/order/detail/", requestParams, new ParseCallback<OrderDetailsData>() {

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
            public void onSuccess(OrderDetailsData response, ResponseCode responseCode, int id) {
                mCallback.onGetOrderDetails(response);
            }
        }, tag);
    }

    /**
     * Unlike the goods-only lookup used elsewhere, this sends both the goods id and the order id
     * to queryOrderSession. The session id that comes back is forwarded as it is.
     */
    public void getGoodsSessionId(String goodsId, String orderId) {
        CreateSessionManager.getInstance().queryOrderSession(goodsId, orderId, new OnCreateSessionCallback() {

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
     * Cancelling is a GET keyed by "id". The response body is ignored, and only the fact of
     * success reaches the view.
     */
    public void cancelOrder(String orderId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", orderId);
        HttpUtil.getInstance().httGet("/cancel/order/", requestParams, new ParseCallback<String>() {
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
                mCallback.onGetCancelOrderSuccess();
            }
        }, tag);
    }

    /**
     * The refund is a POST, and its key is "orderId" rather than "id". Success is reported through
     * onGetCancelOrderSuccess, so the view cannot tell a refund from a cancel by the callback
     * alone.
     */
    public void refund(String orderId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("orderId", orderId);
        HttpUtil.getInstance().httPost("/refund/apply/", requestParams, new ParseCallback<String>() {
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
                mCallback.onGetCancelOrderSuccess();
            }
        }, tag);
    }

    /**
     * Uses a raw ParseCallback because the response content is never read. Only
     * onGetConfirmCompleted is signalled.
     */
    public void confirmCompleted(String orderId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", orderId);
        HttpUtil.getInstance().httGet("/buyer/confirm/finish/", requestParams, new ParseCallback() {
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
                mCallback.onGetConfirmCompleted();
            }
        }, tag);
    }
}
