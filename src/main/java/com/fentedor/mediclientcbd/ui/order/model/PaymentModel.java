/*
 * Runs the payment screen's server calls and reports each outcome through the PaymentContract
 * callback supplied at construction. Each network method builds RequestParams and issues a GET or
 * POST through the shared HttpUtil instance with the stored tag. It shows the loading indicator in
 * onBefore, hides it in onAfter, and forwards the parsed or raw response from onSuccess.
 * loadPaymentModel is the exception: it makes no request and hands a locally built list straight
 * to the callback. The class holds no state besides the tag and callback, so its methods can be
 * called in any order.
 */
package com.fentedor.mediclientcbd.ui.order.model;

import android.text.TextUtils;

import com.zallalio.camera.util.LogUtil;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.order.PayInfoData;
import com.fentedor.mediclientcbd.data.order.PaymentModeData;
import com.fentedor.mediclientcbd.data.order.WeChatParameter;
import com.fentedor.mediclientcbd.ui.order.contract.PaymentContract;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 支付
 */
public class PaymentModel {

    private String tag;
    /**
     * Receives every result and every showLoading/hideLoading pair; no method checks it for null,
     * so it must be set.
     */
    private PaymentContract.callback mCallback;

    public PaymentModel(String tag, PaymentContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }

    /**
     * The order id is sent as the "id" query parameter, and the parsed PayInfoData goes to
     * onGetPayInfo unchanged.
     */
    public void loadPayInfo(String orderId) {
        RequestParams params = new RequestParams();
        params.put("id", orderId);
        HttpUtil.getInstance().httGet("/load/pay/info/", params, new ParseCallback<PayInfoData>() {
            @Override
            public void onBefore(int req) {
                super.onBefore(req);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(PayInfoData result, ResponseCode code, int req) {
                mCallback.onGetPayInfo(result);
            }

            @Override
            public void onAfter(int req) {
                super.onAfter(req);
                mCallback.hideLoading();
            }
        }, tag);
    }

    /**
     * 跳转支付时，获取sessionId
     */
    public void directPayToChat() {
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/get/doc/id/", params, new ParseCallback<String>() {
            @Override
            public void onBefore(int req) {
                super.onBefore(req);
                mCallback.showLoading("");
            }

            // The typed result is ignored; the raw response body is parsed as JSON instead, and
            // its "router" field is forwarded as the session id.
            @Override
            public void onSuccess(String result, ResponseCode code, int req) {
                LogUtil.e("PayModel onSuccess", code.getMsg());
                if(!TextUtils.isEmpty(code.getResponseStr())){
                    LogUtil.e("PayModel onSuccess1", code.getMsg());
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(code.getResponseStr());
                        LogUtil.e("PayModel onSuccess obj", obj.optString("router"));
                        // optString yields an empty string when "router" is absent, so the
                        // callback can receive "" rather than null.
                        mCallback.onGetSessionId(obj.optString("router"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onAfter(int req) {
                super.onAfter(req);
                mCallback.hideLoading();
            }
        }, tag);
    }

    /**
     * 获取支付方式
     */
    public void loadPaymentModel(boolean payType) {
        // Built synchronously without a request. For example, payType false yields two entries:
        // Alipay with code 2, then WeChat with code 1. payType true appends a third entry with
        // code 3.
        List<PaymentModeData> list = new ArrayList<>();
        list.add(new PaymentModeData(CommonUtil.getString(R.string.zfb_pay), 2));//支付宝
        list.add(new PaymentModeData(CommonUtil.getString(R.string.wx_pay), 1));//微信
        if (payType) {
            list.add(new PaymentModeData(CommonUtil.getString(R.string.lhp_pay), 3));
        }
        mCallback.onGetPaymentModel(list);
    }

    /**
     * 支付宝支付 支付前
     *
     * @param orderId 订单id
     */
    public void paymentAlipay(String orderId) {
        RequestParams params = new RequestParams();
        params.put("id", orderId);
        // Alipay prepay is a POST. onGetAlipayInfo receives the raw response string rather than a
        // parsed object, and nothing is forwarded when code is null.
        HttpUtil.getInstance().httPost("/payment/prepay/alipay/", params, new ParseCallback<String>() {
            @Override
            public void onBefore(int req) {
                super.onBefore(req);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(String result, ResponseCode code, int req) {
                if (code != null) {
                    mCallback.onGetAlipayInfo(code.getResponseStr());
                }
            }

            @Override
            public void onAfter(int req) {
                super.onAfter(req);
                mCallback.hideLoading();
            }
        }, tag);
    }

    /**
     * 微信支付
     *
     * @param orderId
     */
    public void paymentWeChat(String orderId) {
        RequestParams params = new RequestParams();
        params.put("id", orderId);
        // "type" is fixed to "APP" for every WeChat prepay request and is sent alongside the order
        // id.
        params.put("type", "APP");
        HttpUtil.getInstance().httPost("/payment/prepay/wechat/", params, new ParseCallback<WeChatParameter>() {
            @Override
            public void onBefore(int req) {
                super.onBefore(req);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(WeChatParameter result, ResponseCode code, int req) {
                // The parsed WeChatParameter is passed through without a null check.
                mCallback.onGetWeChatInfo(result);
            }

            @Override
            public void onAfter(int req) {
                super.onAfter(req);
                mCallback.hideLoading();
            }
        }, tag);
    }

    /**
     * 检查钱包支付密码状态
     */
    public void checkPayPasswordState() {
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/wallet/paypwd/state/", params, new ParseCallback<String>() {
            @Override
            public void onBefore(int req) {
                super.onBefore(req);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(String result, ResponseCode code, int req) {
                // Both guards matter: a null code or an empty body skips the callback entirely, so
                // onGetPayPasswordStatus fires only for a non-empty response.
                if (code != null && !TextUtils.isEmpty(code.getResponseStr())) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(code.getResponseStr());
                        // The "operate" field is forwarded as a string. A missing field arrives as
                        // "" through optString, and a JSONException leaves the callback uncalled.
                        mCallback.onGetPayPasswordStatus(jsonObject.optString("operate"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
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
