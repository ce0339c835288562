/*
 * Loads a seller's paged order list and confirms order completion, reporting to the
 * SellerOrderListContract callback passed in. Each request goes through HttpUtil with the stored
 * tag, showing the loading indicator in onBefore and hiding it in onAfter. The list request parses
 * the raw response body itself. It combines that list with the server's paging data to tell the
 * view whether another page exists.
 */
package com.fentedor.mediclientcbd.ui.order.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.order.OrderListData;
import com.fentedor.mediclientcbd.ui.order.contract.SellerOrderListContract;

import java.util.List;

/**
 * @描述 卖家订单
 */
public class SellerOrderListModel {

    private String tag;
    private SellerOrderListContract.callback mCallback;

    public SellerOrderListModel(String tag, SellerOrderListContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }

    /**
     * 卖家点击确定完成
     *
     * @param id
     */
    public void confirmCompleted(String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        // Sends the same "/seller/confirm/finish/" request as SellerOrderDetailsModel; the body is
        // ignored and only onGetConfirmCompleted is signalled.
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
     * 加载订单列表
     *
     * @param orderType 订单状态
     * @param page      当前页
     */
    public void loadOrderList(String orderType, int page) {
        RequestParams params = new RequestParams();
        params.put("state", orderType);
        // The page number is sent as given. The model keeps no page counter, so the caller tracks
        // which page comes next.
        params.put("page", page);
        HttpUtil.getInstance().httGet("/seller/order/list/", params, new ParseCallback<String>() {
            @Override
            public void onBefore(int req) {
                super.onBefore(req);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(String result, ResponseCode code, int req) {
                // A null code or an empty body skips onGetOrderList, so the view gets no call at
                // all in that case.
                if (null != code && !StringUtil.isEmpty(code.getResponseStr())) {
                    // The typed result is bypassed, and the raw body is parsed as a JSON array of
                    // OrderListData.
                    List<OrderListData> list = JsonUtil.parseArrList(code.getResponseStr(), OrderListData.class);
                    // isMore is false whenever the pager is missing. For example, a page 1
                    // response with no pager reports no further pages.
                    boolean isMore = (code.getPagerBean() != null && code.getPagerBean().isHasNext());
                    mCallback.onGetOrderList(list, isMore);
                }
            }

            @Override
            public void onAfter(int req) {
                super.onAfter(req);
                mCallback.hideLoading();
            }
        }, tag);
    }
}
