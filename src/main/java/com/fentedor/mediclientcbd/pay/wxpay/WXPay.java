package com.fentedor.mediclientcbd.pay.wxpay;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat payment of the order screens: init registers the app id, doPay sends the prepared
 * request to the WeChat app. Without WeChat (or with one too old to pay) the callback gets error
 * 1 at once. The WeChat answer comes back through onResp: 0 paid, -2 cancelled, other codes
 * failed (-1).
 */
public class WXPay {

    public static final int NO_OR_LOW_WX = 1;
    public static final int ERROR_PAY = -1;

    /** Lowest WeChat API level that supports payment. */
    private static final int PAY_SUPPORTED_SDK_INT = 0x22000001;

    private static WXPay instance;

    private final IWXAPI api;
    private WXPayResultCallBack callback;

    private WXPay(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(appId);
    }

    public static synchronized void init(Context context, String appId) {
        if (instance == null) {
            instance = new WXPay(context, appId);
        }
    }

    public static WXPay getInstance() {
        return instance;
    }

    public void doPay(PayReq req, WXPayResultCallBack callback) {
        this.callback = callback;
        if (!api.isWXAppInstalled() || api.getWXAppSupportAPI() < PAY_SUPPORTED_SDK_INT) {
            if (callback != null) {
                callback.onError(NO_OR_LOW_WX);
            }
            return;
        }
        api.sendReq(req);
    }

    /**
     * Answer of the WeChat app for the last payment.
     */
    public void onResp(int errCode) {
        if (callback == null) {
            return;
        }
        if (errCode == 0) {
            callback.onSuccess();
        } else if (errCode == -2) {
            callback.onCancel();
        } else {
            callback.onError(ERROR_PAY);
        }
        callback = null;
    }
}
