/*
 * Fetches pages of the buyer's orders filtered by state. It also cancels orders and confirms
 * completion from the list. Each request wraps itself in showLoading and hideLoading and reports
 * to the BuyerOrderListContract.callback.
 */
package com.fentedor.mediclientcbd.ui.order.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.order.OrderListData;
import com.fentedor.mediclientcbd.ui.order.contract.BuyerOrderListContract;

import java.util.List;

public class BuyerOrderListModel {
    private String tag;
    private BuyerOrderListContract.callback mCallback;

    public BuyerOrderListModel(String tag, BuyerOrderListContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    /**
     * The state and the page number are sent as the "state" and "page" query parameters. The
     * caller keeps track of which page to ask for next.
     */
    public void loadOrderList(String state, int pageNum) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("state", state);
        requestParams.put("page", pageNum);
        HttpUtil.getInstance().httGet("/buyer/order/list/", requestParams, new ParseCallback<String>() {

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
                // The list is parsed from the raw response string with JsonUtil, not from the
                // typed response argument. If the string is null or empty, onGetOrderList is never
                // called.
                if (responseCode != null && !StringUtil.isEmpty(responseCode.getResponseStr())) {
                    List<OrderListData> list = JsonUtil.parseArrList(responseCode.getResponseStr(), OrderListData.class);
                    // A missing pager bean counts as no further pages. For example, a non-empty
                    // response without pager info delivers its list with hasNext set to false.
                    boolean hasNext = (responseCode.getPagerBean() != null && responseCode.getPagerBean().isHasNext());
                    mCallback.onGetOrderList(list, hasNext);
                }
            }
        }, tag);
    }

    /**
     * Sends the same GET keyed by "id" as the detail screen's cancel, and ignores the response
     * body.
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
     * The response content is not read. Success only triggers onGetConfirmCompleted.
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
