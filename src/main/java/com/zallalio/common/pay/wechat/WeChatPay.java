/*
 * Process-wide singleton that starts a WeChat app payment and routes its result back to the
 * caller. doPay keeps the caller's listener, creates and registers an IWXAPI for the app id and
 * sends a PayReq built from the param. WXPayCallbackActivity later uses that same IWXAPI to decode
 * the reply and calls onResp, which reports the outcome to the listener. Calls are expected in the
 * order doPay then onResp; a second doPay before a reply replaces both the API and the listener.
 */
package com.zallalio.common.pay.wechat;

import com.zallalio.common.log.MaxLog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatPay  {

    private WeChatPayParam.OnWechatPayListener mWechatPayListener;
    private IWXAPI mWXApi;
    private static WeChatPay instance = null;

    /**
     * Creates the single instance lazily, taking the lock only while it is still null.
     */
    public static WeChatPay getInstance(){
        if (instance == null){
            synchronized (WeChatPay.class){
                if (instance == null) {
                    instance = new WeChatPay();
                }
            }
        }
        return instance;
    }


    private WeChatPay() {

    }

    public IWXAPI getWXApi() {
        return mWXApi;
    }

    public void doPay(WeChatPayParam param) {
        if (param != null) {
            // The listener is held until onResp answers; the API is built on the application
            // context so it does not hold the paying screen.
            mWechatPayListener = param.getOnWechatPayListener();
            // 将该app注册到微信
            mWXApi = WXAPIFactory.createWXAPI(param.getContext().getApplicationContext(), null);
            mWXApi.registerApp(param.getAppId());

            PayReq request = new PayReq();
            request.appId = param.getAppId();// 应用ID
            request.prepayId = param.getPrepayId();// 预支付交易会话ID
            request.partnerId = param.getPartnerId();
            // A null package value falls back to the fixed "Sign=WXPay".
            request.packageValue = (param.getPackageValue() != null ? param.getPackageValue() : "Sign=WXPay");// 固定上传
            request.nonceStr = param.getNonceStr();// 随机字符串
            request.timeStamp = param.getTimeStamp();
            request.sign = param.getSign();
            mWXApi.sendReq(request);
        }
    }

    public void onResp(BaseResp resp) {
        // Responses of any other type are ignored and leave the listener in place.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            MaxLog.d("TAG", "onPayFinish," + "errCode=" + resp.errCode);
            if (mWechatPayListener != null){
                // errCode 0 goes to onPaySuccess; every other code is passed unchanged to
                // onPayFailure.
                if (resp.errCode == 0){
                    mWechatPayListener.onPaySuccess(resp.errCode);
                }else {
                    mWechatPayListener.onPayFailure(resp.errCode);
                }
            }
            // Answered: the paying screen's listener is no longer held.
            mWechatPayListener = null;
        }
    }



}
