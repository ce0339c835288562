/*
 * Handles payment of an existing order: fetching it, cancelling it, and paying through Alipay or
 * WeChat Pay, with results going to the listener from the constructor. Each payment method first
 * posts abstractId to the server to obtain payment data. If that data says payment is needed, it
 * is handed to the Alipay or WeChat wrapper; otherwise success is reported at once. Network calls
 * show loading in onBefore and hide it in onAfter. Outcomes from the payment SDKs appear as
 * toasts, and only success also calls onCommitOrderSuccess.
 */
package com.fentedor.mediclientcbd.ui.neworder.model;

import android.app.Activity;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.CommitOrderBean;
import com.fentedor.mediclientcbd.bean.PayData;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.pay.alipay.Alipay;
import com.fentedor.mediclientcbd.pay.alipay.AlipayResultCallBack;
import com.fentedor.mediclientcbd.pay.wxpay.WXPay;
import com.fentedor.mediclientcbd.pay.wxpay.WXPayResultCallBack;
import com.fentedor.mediclientcbd.ui.neworder.contract.OrderPayContract;
import com.fentedor.mediclientcbd.utils.JsonUtil;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.tencent.mm.sdk.modelpay.PayReq;

public class OrderPayModel {

    /**
     * Used for the Alipay wrapper, the paying string resource and the application context passed
     * to WXPay.init; it is held as long as the model is.
     */
    private Activity mActivity;
    private OrderPayContract.onGetPayOrderListener mListener;


    public OrderPayModel(Activity activity, OrderPayContract.onGetPayOrderListener listener){
        mActivity = activity;
        mListener = listener;
    }

    /**
     * Posts abstractId to NEW_PAT_PAYORDER and hands the parsed CommitOrderBean to the listener.
     * On failure a toast is shown.
     */
    public void getPayOrder(String abstractId){
        RequestParams params = new RequestParams();
        params.put("abstractId" , abstractId);
        HttpUtil.getInstance().httPost(Urls.NEW_PAT_PAYORDER, params, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String s, ResponseCode response, int id) {
                CommitOrderBean commitOrderBean = JsonUtil.getObject(response.getResponseStr(),
                        CommitOrderBean.class);
                mListener.onGetPayOrder(commitOrderBean);
            }

            @Override
            public void onFailure(ResponseCode response, int id) {
                ToastUtil.showMessage("获取订单失败");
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
        }, "orderPayActivity", 65);
    }

    /**
     * Sends the same request, tag and id as OrderMoreDetailModel.cancelOrder. The String id is
     * used only to build the params and is shadowed by the int request id inside the callbacks.
     */
    public void cancelOrder(String id){
        RequestParams params = new RequestParams();
        params.put("abstractId" , id);
        HttpUtil.getInstance().httGet(Urls.CACEL_ORDER, params, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String s, ResponseCode response, int id) {
                mListener.onCancelOrderSuccess();
                ToastUtil.showMessage(R.string.order_cancel_success);
            }

            @Override
            public void onFailure(ResponseCode response, int id) {
                ToastUtil.showMessage(R.string.order_cancel_failure);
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

        }, "orderPayActivity", 69);
    }

    /**
     * Runs in two stages: the server call returns payment data, and only when isNeedPay is true
     * does the Alipay wrapper run with the qry string. For example, a reply parsed to
     * isNeedPay=false shows the success toast and calls onCommitOrderSuccess without opening
     * Alipay.
     */
    public void alipayPay(String abstractId){
        RequestParams params = new RequestParams();
        params.put("abstractId", abstractId);
        HttpUtil.getInstance().httPost(Urls.PAY_ZFB_ORDER, params, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String s, ResponseCode response, int id) {
                PayData payData =   JsonUtils.getZFBPayList(new PayData(),
                        response.getResponseStr());
                // A null from getZFBPayList ends the flow silently, with no toast and no listener
                // call.
                if (payData != null) {
                    if (payData.isNeedPay()){
                        String qry = payData.getQry();
                        // Success shows a toast and notifies the listener. The in-progress, error
                        // and cancel callbacks only show a toast, and for errors it is the message
                        // the SDK supplies.
                        Alipay alipay = new Alipay(mActivity, qry, new AlipayResultCallBack() {
                            @Override
                            public void onSuccess() {
                                ToastUtil.showMessage("支付成功");
                                mListener.onCommitOrderSuccess();
                            }

                            @Override
                            public void onDeling() {
                                ToastUtil.showMessage("支付处理中...");
                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {
                                ToastUtil.showMessage(errorMessage);
                            }

                            @Override
                            public void onCancel() {
                                ToastUtil.showMessage("支付取消");
                            }
                        });
                        // Starts the SDK payment. Its outcome arrives later through the callback
                        // above, not as a return value.
                        alipay.doPay();
                    }else {
                        ToastUtil.showMessage("支付成功");
                        mListener.onCommitOrderSuccess();
                    }
                }
            }

            @Override
            public void onFailure(ResponseCode response, int id) {
                ToastUtil.showMessage("支付失败");
            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                // The loading text comes from the Activity's resources, so mActivity must be
                // non-null when the request starts.
                mListener.showLoading(mActivity.getResources().getString(R.string.paying));
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mListener.hideLoading();
            }
        }, "orderPayActivity", 70);
    }

    public void weixinPay(String abstractId){
        RequestParams params = new RequestParams();
        params.put("abstractId", abstractId);
        HttpUtil.getInstance().httPost(Urls.PAY_WX_ORDER, params, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String s, ResponseCode response, int id) {
                // The reply is parsed with getWXPayList. A null result ends the flow with no toast
                // or callback, as on the Alipay path.
                PayData payData = JsonUtils.getWXPayList(new PayData(), response.getResponseStr());
                if(payData!=null){
                    if(payData.isNeedPay()){
                        // Each signed field is copied one-to-one from the server's PayData into
                        // the SDK's PayReq. extData is a fixed string, not taken from the
                        // response.
                        PayReq req = new PayReq();
                        req.appId = payData.getAppid();
                        req.partnerId = payData.getPartnerid();
                        req.prepayId = payData.getPrepay_id();
                        req.nonceStr = payData.getNonce_str();
                        req.timeStamp = payData.getTimestamp();
                        req.packageValue = payData.getPackages();
                        req.sign = payData.getSign();
                        req.extData = "app Data";


                        // WXPay is initialised with the application context on every payment,
                        // before getInstance() starts it.
                        WXPay.init(mActivity.getApplicationContext(), "YOUR_WECHAT_APP_ID");
                        WXPay.getInstance().doPay(req, new WXPayResultCallBack() {
                            @Override
                            public void onSuccess() {
                                ToastUtil.showMessage("支付成功");
                                mListener.onCommitOrderSuccess();
                            }

                            @Override
                            public void onError(int error_code) {
                                // Only -1 and 1 produce a message. Any other error code shows
                                // nothing, and the listener is not told.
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
                    }else {
                        // When no payment is needed, the result matches a completed SDK payment: a
                        // success toast plus onCommitOrderSuccess.
                        ToastUtil.showMessage("支付成功");
                        mListener.onCommitOrderSuccess();
                    }
                }
            }

            // This is a failure of the request for payment data; it shows only a toast and makes
            // no listener call.
            @Override
            public void onFailure(ResponseCode response, int id) {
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
        }, "orderPayActivity", 71);
    }
}
