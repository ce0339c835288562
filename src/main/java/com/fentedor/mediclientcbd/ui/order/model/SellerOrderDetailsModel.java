/*
 * Runs a seller's order-detail actions against the server and reports results to the
 * SellerOrderDetailsContract callback given at construction. Confirming completion, accepting an
 * order and loading details each send the order id through HttpUtil with the stored tag. Each of
 * these brackets its request with showLoading and hideLoading and forwards the outcome from
 * onSuccess. Fetching the chat session goes through CreateSessionManager instead, whose onStart
 * and onComplete play the same loading roles.
 */
package com.fentedor.mediclientcbd.ui.order.model;

import android.text.TextUtils;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.CreateSessionManager;
import com.fentedor.mediclientcbd.cache.callback.OnCreateSessionCallback;
import com.fentedor.mediclientcbd.data.order.OrderDetailsData;
import com.fentedor.mediclientcbd.ui.order.contract.SellerOrderDetailsContract;

/**
 * @描述 卖家订单模块
 */
public class SellerOrderDetailsModel {

    private String tag;
    private SellerOrderDetailsContract.callback mCallback;

    public SellerOrderDetailsModel(String tag, SellerOrderDetailsContract.callback callback) {
        this.tag = tag;
        mCallback = callback;
    }

    /**
     * 卖家点击确定完成
     *
     * @param id
     */
    public void confirmCompleted(String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        // The raw ParseCallback leaves the result untyped. Only success matters here, so
        // onGetConfirmCompleted is called without inspecting the body.
        HttpUtil.getInstance().httGet("/seller/confirm/finish/", params, new ParseCallback() {
            @Override
            public void onBefore(int req) {
                super.onBefore(req);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(Object result, ResponseCode code, int req) {
                mCallback.onGetConfirmCompleted();
            }

            @Override
            public void onAfter(int req) {
                super.onAfter(req);
                mCallback.hideLoading();
            }
        }, tag);
    }

    /**
     * 接受订单
     *
     * @param id       订单id
     * @param price    修改的价格
     * @param approval 审批
     */
    public void acceptOrder(String id, String price, String approval) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        // Optional fields are sent only when non-empty, so a null or "" price omits "price" and an
        // empty approval omits "content". For example, acceptOrder("7", "", null) sends just id=7.
        if (!TextUtils.isEmpty(price)) {
            params.put("price", price);
        }
        if (!TextUtils.isEmpty(approval)) {
            params.put("content", approval);
        }
        HttpUtil.getInstance().httGet("/seller/order/accept/", params, new ParseCallback<OrderDetailsData>() {
            @Override
            public void onBefore(int req) {
                super.onBefore(req);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(OrderDetailsData result, ResponseCode code, int req) {
                // Acceptance reuses onGetConfirmCompleted, so the view cannot tell it apart from
                // confirmCompleted, and the returned OrderDetailsData is discarded.
                mCallback.onGetConfirmCompleted();
            }

            @Override
            public void onAfter(int req) {
                super.onAfter(req);
                mCallback.hideLoading();
            }
        }, tag);
    }

    /**
     * 获取订单详情
     *
     * @param id
     */
    public void loadOrderDetails(String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        HttpUtil.getInstance().httGet("/seller/order/detail/", params, new ParseCallback<OrderDetailsData>() {
            @Override
            public void onBefore(int req) {
                super.onBefore(req);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(OrderDetailsData result, ResponseCode code, int req) {
                // The parsed details are forwarded without a null check; the callback decides what
                // to render.
                mCallback.onGetOrderDetails(result);
            }

            @Override
            public void onAfter(int req) {
                super.onAfter(req);
                mCallback.hideLoading();
            }
        }, tag);
    }

    /**
     * 获取订单会话id
     *
     * @param doctorId
     * @param orderId  订单id
     */
    public void getGoodsSessionId(String doctorId, String orderId) {
        // Both ids go to CreateSessionManager, which drives the loading indicator through onStart
        // and onComplete rather than through an HTTP callback.
        CreateSessionManager.getInstance().queryOrderSession(doctorId, orderId, new OnCreateSessionCallback() {
            @Override
            public void onStart() {
                mCallback.showLoading("");
            }

            @Override
            public void onGetSessionId(String sessionId) {
                mCallback.onGetSessionId(sessionId);
            }

            @Override
            public void onComplete() {
                mCallback.hideLoading();
            }
        });
    }
}
