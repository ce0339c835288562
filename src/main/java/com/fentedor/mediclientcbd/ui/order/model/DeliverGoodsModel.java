/*
 * Sends a seller's shipment details for an order and tells the DeliverGoodsContract.callback when
 * the request succeeds. Loading is shown for the duration of the request.
 */
package com.fentedor.mediclientcbd.ui.order.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.ui.order.contract.DeliverGoodsContract;

public class DeliverGoodsModel {
    private String tag;
    private DeliverGoodsContract.callback mCallback;

    public DeliverGoodsModel(String tag, DeliverGoodsContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    /**
     * All three values go out as GET query parameters: the order id as "id", the tracking number
     * as "expressNo" and the code as "expressCompany". The response body is ignored, and success
     * only triggers onGetSendSuccess.
     */
    public void sendExpressNotice(String orderId, String expressNo, String code) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", orderId);
        requestParams.put("expressNo", expressNo);
        requestParams.put("expressCompany", code);
        HttpUtil.getInstance().httGet("/seller/confirm/finish/", requestParams, new ParseCallback<String>() {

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
                mCallback.onGetSendSuccess();
            }
        }, tag);
    }

}
