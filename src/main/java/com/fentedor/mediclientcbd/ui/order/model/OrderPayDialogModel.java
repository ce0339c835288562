/*
 * Pays an order with a password by posting a JSON body. It hands the server's "operate" value back
 * to the pay dialog's callback together with the order id, and shows loading for the duration of
 * the request.
 */
package com.fentedor.mediclientcbd.ui.order.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.ui.order.contract.OrderPayDialogContract;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPayDialogModel {
    private String tag;
    private OrderPayDialogContract.callback mCallback;

    public OrderPayDialogModel(String tag, OrderPayDialogContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    public void orderPay(String orderId, String pwd) {
        RequestParams requestParams = new RequestParams();
        // The id and password are put into a map and serialized into the JSON body by JsonUtil.
        // The RequestParams stay empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", orderId);
        map.put("password", pwd);
        String json = JsonUtil.toJsonString(map);
        HttpUtil.getInstance().httPostJson("/payment/lhppay/", requestParams, json, new ParseCallback<String>() {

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
                // The raw response string is parsed with org.json. If it is null or empty, no
                // success callback is made.
                if (responseCode != null && !StringUtil.isEmpty(responseCode.getResponseStr())) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseCode.getResponseStr());
                        // optString returns an empty string when "operate" is missing, so a
                        // response of {} leads to onGetOrderPaySuccess("", orderId). If the
                        // response is not valid JSON, the exception is caught and printed, and the
                        // view only sees hideLoading.
                        mCallback.onGetOrderPaySuccess(jsonObject.optString("operate"), orderId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, tag);
    }

}
