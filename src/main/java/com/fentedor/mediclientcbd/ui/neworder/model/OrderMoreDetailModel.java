/*
 * Loads the extended detail of an order by abstractId from one of two endpoints, and cancels
 * orders, reporting to the listener set in the constructor. getOrderMoreDetail (GET_ORDER_MORE)
 * and getNoPayOrderDetail (LOAD_INTERRUPT_PAY) differ only in URL and request id. Both parse the
 * body into PaySucOrderDetailBean and call the same onOrderMoreDetail, so the listener can't tell
 * which one answered. Every request shows loading in onBefore and hides it in onAfter, and
 * failures appear as toasts rather than reaching the listener.
 */
package com.fentedor.mediclientcbd.ui.neworder.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.maxim.http.util.JsonUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.PaySucOrderDetailBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.neworder.contract.OrderMoreDetailContract;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class OrderMoreDetailModel {
    /**
     * Shared by all three requests; it is set once and not null-checked.
     */
    private OrderMoreDetailContract.onOrderMoreDetailListener mOrderListener;

    public OrderMoreDetailModel(OrderMoreDetailContract.onOrderMoreDetailListener listener){
        mOrderListener = listener;
    }


    public void getOrderMoreDetail(String abstractId){
        RequestParams params = new RequestParams();
        params.put("abstractId" , abstractId);
        HttpUtil.getInstance().httGet(Urls.GET_ORDER_MORE, params, new ParseCallBack<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mOrderListener.showLoading("");
            }

            @Override
            public void onSuccess(String o, ResponseCode response, int id) {
                // parseObject returns Object, hence the cast. The bean is passed on even if
                // parsing produced null.
                PaySucOrderDetailBean paySucOrderDetailBean = (PaySucOrderDetailBean) JsonUtil.parseObject(response.getResponseStr(),
                        PaySucOrderDetailBean.class);

                mOrderListener.onOrderMoreDetail(paySucOrderDetailBean);
            }

            @Override
            public void onFailure(ResponseCode response, int id) {
                ToastUtil.showMessage(response.getMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mOrderListener.hideLoading();
            }


        }, "order_more_detail_activity", 7);
    }
    /**
     * Same flow as getOrderMoreDetail, sent to LOAD_INTERRUPT_PAY under its own request id, and it
     * ends in the same onOrderMoreDetail callback.
     */
    public void getNoPayOrderDetail(String abstractId){
        RequestParams params = new RequestParams();
        params.put("abstractId" , abstractId);
        HttpUtil.getInstance().httGet(Urls.LOAD_INTERRUPT_PAY, params, new ParseCallBack<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mOrderListener.showLoading("");
            }

            @Override
            public void onSuccess(String s, ResponseCode response, int id) {
                PaySucOrderDetailBean paySucOrderDetailBean = (PaySucOrderDetailBean) JsonUtil.parseObject(response.getResponseStr(),
                        PaySucOrderDetailBean.class);
                mOrderListener.onOrderMoreDetail(paySucOrderDetailBean);
            }

            @Override
            public void onFailure(ResponseCode response, int id) {
                ToastUtil.showMessage(response.getMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mOrderListener.hideLoading();
            }
        }, "order_more_detail_activity", 90);
    }

    /**
     * The String id is read only while the params are built. Inside the callbacks it is shadowed
     * by the int request id.
     */
    public void cancelOrder(String id){
        RequestParams params = new RequestParams();
        params.put("abstractId" , id);
        // Uses the same URL, tag and request id as OrderPayModel.cancelOrder.
        HttpUtil.getInstance().httGet(Urls.CACEL_ORDER, params, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String s, ResponseCode response, int id) {
                // On success the listener is notified first and then the success toast is shown. A
                // failure shows only a toast.
                mOrderListener.onCancelOrderSuccess();
                ToastUtil.showMessage(R.string.order_cancel_success);
            }

            @Override
            public void onFailure(ResponseCode response, int id) {
                ToastUtil.showMessage(R.string.order_cancel_failure);
            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mOrderListener.showLoading("");
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mOrderListener.hideLoading();
            }

        }, "orderPayActivity", 69);
    }
}
