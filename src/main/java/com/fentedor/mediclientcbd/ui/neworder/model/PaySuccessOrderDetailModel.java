/*
 * Fetches the details of a paid order and passes the parsed bean to the listener given at
 * construction. getPaySucOrderDetail sends the order id as the abstractId query parameter. Its
 * ParseCallBack shows the loading indicator in onBefore and hides it in onAfter. On success it
 * parses the raw response string into a PaySucOrderDetailBean, and on failure it shows the
 * server's message as a toast.
 */
package com.fentedor.mediclientcbd.ui.neworder.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.maxim.http.util.JsonUtil;
import com.fentedor.mediclientcbd.bean.PaySucOrderDetailBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.neworder.contract.PaySuccessOrderDetailContract;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class PaySuccessOrderDetailModel {

    /**
     * Must not be null, because every callback calls it without a check.
     */
    private PaySuccessOrderDetailContract.onPaySuccessOrderListener mOrderListener;

    public PaySuccessOrderDetailModel(PaySuccessOrderDetailContract.onPaySuccessOrderListener listener) {
        this.mOrderListener = listener;
    }

    public void getPaySucOrderDetail(String orderId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("abstractId", orderId);
        HttpUtil.getInstance().httGet(Urls.GET_AFTER_PAYMENT, requestParams, new ParseCallBack<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mOrderListener.showLoading("");
            }

            @Override
            public void onSuccess(String s, ResponseCode responseCode, int i) {
                // Uses the maxim http JsonUtil, not the app utils JsonUtil that the other models
                // in this package import.
                PaySucOrderDetailBean orderDetailBean = (PaySucOrderDetailBean) JsonUtil.parseObject(responseCode.getResponseStr(), PaySucOrderDetailBean.class);
                mOrderListener.onPaySuccessOrderDetail(orderDetailBean);
            }

            @Override
            public void onFailure(ResponseCode responseCode, int i) {
                ToastUtil.showMessage(responseCode.getMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mOrderListener.hideLoading();
            }
        }, "pay_success_order_detail_activity", 61);
    }
}
