/*
 * Fetches an order's detail by abstractId and marks its report as read, reporting both to the
 * listener from the constructor. The detail request calls showLoading and hideLoading around
 * itself and parses the body into OrderDetailBean. The read-report post shows no loading
 * indicator. Both requests show the server's message as a toast on failure instead of calling the
 * listener.
 */
package com.fentedor.mediclientcbd.ui.neworder.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.maxim.http.util.JsonUtil;
import com.fentedor.mediclientcbd.bean.OrderDetailBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.neworder.contract.OrderDetailContract;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class OrderDetailModel {
    private OrderDetailContract.onOrderDetailListener mDetailListener;

    public OrderDetailModel(OrderDetailContract.onOrderDetailListener listener){
        mDetailListener = listener;
    }

    public void getOrderDetail(String abstractId){
        RequestParams params = new RequestParams();
        params.put("abstractId" , abstractId);
        HttpUtil.getInstance().httGet(Urls.PATIENT_ORDER_DETAIL, params, new ParseCallBack<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mDetailListener.showLoading("");
            }

            @Override
            public void onSuccess(String s, ResponseCode response, int id) {
                // JsonUtil.parseObject returns Object, so the result is cast before it goes to the
                // listener unchecked.
                OrderDetailBean orderDetailBean = (OrderDetailBean) JsonUtil.parseObject(response.getResponseStr(), OrderDetailBean.class);
                mDetailListener.onOrderDetail(orderDetailBean);
            }

            @Override
            public void onFailure(ResponseCode response, int id) {
                // The failure text comes from the server's response message, not from a local
                // resource.
                ToastUtil.showMessage(response.getMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mDetailListener.hideLoading();
            }
        }, "order_detail_activity", 4);
    }

    /**
     * 患者已读报告
     */
    public void appointmentReadReport(String abstarctId){
        RequestParams requestParams = new RequestParams();
        requestParams.put("abstractId", abstarctId);
        // Success needs no body: any onSuccess triggers the listener, whatever the response
        // contains.
        HttpUtil.getInstance().httPost(Urls.APPOINTMENT_READREPORT, requestParams, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String s, ResponseCode response, int id) {
                mDetailListener.onAppointmentReadReportSuccess();
            }

            @Override
            public void onFailure(ResponseCode response, int id) {
                ToastUtil.showMessage(response.getMsg());
            }
        }, "order_detail_activity", 5);
    }
}
