/*
 * Performs the network calls for a gift payment: a GET for the payment details and, for each
 * payment method, a POST that returns the data its payment SDK needs. Each request brackets its
 * work with showLoading and hideLoading on the listener, and results go back only through that
 * listener. A completed payment ends in onCommitSendSuccess, whether it goes through the SDK or
 * the server reports that no payment is needed. Failed, cancelled or rejected payments only show a
 * toast.
 */
package com.fentedor.mediclientcbd.ui.sendheart;

import android.app.Activity;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.PayData;
import com.fentedor.mediclientcbd.bean.SendHeartBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.pay.alipay.Alipay;
import com.fentedor.mediclientcbd.pay.alipay.AlipayResultCallBack;
import com.fentedor.mediclientcbd.pay.wxpay.WXPay;
import com.fentedor.mediclientcbd.pay.wxpay.WXPayResultCallBack;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.tencent.mm.sdk.modelpay.PayReq;

public class SendHeartModel {
    private Activity mActivity;
    private SendHeartContract.onGetSendMindListener mListener;
    public SendHeartModel(Activity activity, SendHeartContract.onGetSendMindListener mListener) {
        this.mActivity = activity;
        this.mListener = mListener;
    }

    /**
     * 获取派心意检测
     * @param id

     */
    public void getSendMind(String id) {

        RequestParams params = new RequestParams();
        params.put("id", id);

        // The empty loading message makes the view show its default loader. Data is passed on
        // without a check, and the presenter ignores a null result.
        HttpUtil.getInstance().httGet(Urls.SEND_MIND_URL, params, new ParseCallBack<SendHeartBean>() {
            @Override
            public void onSuccess(SendHeartBean data, ResponseCode responseCode, int id) {
                mListener.onGetSendMind(data);
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {

            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("");
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mListener.hideLoading();
            }
        }, "sendMindActivity", 94);
    }

    /**
     * 获取支付宝支付信息
     *
     * @param id            数据id
     */
    public void alipayPay(String id, String interfaceType) {
        RequestParams params = new RequestParams();
        params.put("id", id);

        params.put("interfaceType", interfaceType);
        HttpUtil.getInstance().httPost(Urls.SEND_MIND_ALI_URL, params, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String data, ResponseCode responseCode, int id) {

                // The typed data argument is ignored; the raw response text is parsed again into a
                // PayData. If parsing gives null, the call ends with no message.
                PayData payData = JsonUtils.getZFBPayList(new PayData(), responseCode.getResponseStr());

                if (payData != null) {
                    // When the server says no payment is needed, the order counts as paid at once,
                    // with the same toast and success callback as the SDK path.
                    if (payData.isNeedPay()) {
                        // The qry string is handed to the Alipay SDK wrapper unchanged as its
                        // order info.
                        String orderInfo = payData.getQry();//支付宝需要的参数
                        // Only onSuccess moves the flow forward. The processing, error and cancel
                        // callbacks just show a toast, so the screen stays open.
                        Alipay alipay = new Alipay(mActivity, orderInfo, new AlipayResultCallBack() {
                            @Override
                            public void onSuccess() {
                                ToastUtil.showMessage("支付成功");
                                mListener.onCommitSendSuccess();
                            }

                            @Override
                            public void onDeling() {
                                ToastUtil.showMessage("支付处理中...");
                            }

                            @Override
                            public void onError(String errCode, String errorMessage) {
                                ToastUtil.showMessage(errorMessage);

                            }

                            @Override
                            public void onCancel() {
                                ToastUtil.showMessage("取消支付");
                            }
                        });
                        alipay.doPay();
                    } else {
                        ToastUtil.showMessage("支付成功");
                        mListener.onCommitSendSuccess();
                    }

                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
                // A failed request only shows a toast and does not notify the listener.
                ToastUtil.showMessage("支付失败");
            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                // Payment requests show the paying string from resources instead of the default
                // loader.
                mListener.showLoading(mActivity.getResources().getString(R.string.paying));
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mListener.hideLoading();
            }
        }, "sendMindActivity", 70);
    }

    /**
     * 获取微信支付信息
     *
     * @param id
     * @param interfaceType
     */
    public void weixinPay(String id, String interfaceType) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("interfaceType", interfaceType);

        HttpUtil.getInstance().httPost(Urls.SEND_MIND_WEIXIN_URL, params, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String data, ResponseCode responseCode, int id) {
                // As in the Alipay path, the response text is parsed again, this time into WeChat
                // order fields.
                PayData payData = JsonUtils.getWXPayList(new PayData(), responseCode.getResponseStr());
                if (payData != null) {
                    if (payData.isNeedPay()) {
                        // Each PayReq field is copied from the parsed order; extData is a fixed
                        // string.
                        PayReq req = new PayReq();
                        req.appId = payData.getAppid();
                        req.partnerId = payData.getPartnerid();
                        req.prepayId = payData.getPrepay_id();
                        req.nonceStr = payData.getNonce_str();
                        req.timeStamp = payData.getTimestamp();
                        req.packageValue = payData.getPackages();
                        req.sign = payData.getSign();
                        req.extData = "app Data";
                        // init runs before getInstance on every payment, so the instance is set up
                        // before doPay is called.
                        WXPay.init(mActivity.getApplicationContext(), "YOUR_WX_APP_ID");//appid
                        WXPay.getInstance().doPay(req, new WXPayResultCallBack() {
                            @Override
                            public void onSuccess() {
                                ToastUtil.showMessage("支付成功");
                                mListener.onCommitSendSuccess();
                            }

                            @Override
                            public void onError(int error_code) {
                                // Only codes -1 (payment failed) and 1 (WeChat missing or too old)
                                // show a message; any other code is dropped with no feedback.
                                switch (error_code) {
                                    case -1:
                                        ToastUtil.showMessage("支付失败");
                                        break;
                                    case 1:
                                        ToastUtil.showMessage("未安装微信或微信版本过低");
                                        break;

                                }
                            }

                            @Override
                            public void onCancel() {
                                ToastUtil.showMessage("支付取消");
                            }
                        });

                    } else {
                        ToastUtil.showMessage("支付成功");
                        mListener.onCommitSendSuccess();
                    }

                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
                ToastUtil.showMessage("支付失败");
            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading(mActivity.getResources().getString(R.string.paying));
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mListener.hideLoading();
            }
        }, "sendMindActivity", 71);
    }

}
