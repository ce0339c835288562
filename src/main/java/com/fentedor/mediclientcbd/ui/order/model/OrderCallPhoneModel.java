/*
 * Posts a call request for an order with a mobile number and reports success to the
 * OrderCallPhoneContract.callback. Loading is shown before the request and hidden after it.
 */
package com.fentedor.mediclientcbd.ui.order.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.ui.order.contract.OrderCallPhoneContract;

public class OrderCallPhoneModel {
    private String tag;
    private OrderCallPhoneContract.callback mCallback;

    public OrderCallPhoneModel(String tag, OrderCallPhoneContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    /**
     * The mobile number is sent under "caller" and the order under "id". The response content is
     * never read, so success carries no data to the view.
     */
    public void sendCall(String orderId, String mobile) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", orderId);
        requestParams.put("caller", mobile);
        HttpUtil.getInstance().httPost("/member/call/", requestParams, new ParseCallback() {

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
                mCallback.onGetSendCallSuccess();
            }
        }, tag);
    }

}
