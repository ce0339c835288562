// Stand-in for the old WeChat SDK (libammsdk, not served): makes an IWXAPI that hands every call on to the served
// WeChat OpenSDK.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        final com.tencent.mm.opensdk.openapi.IWXAPI api =
                com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(context, appId);
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return api.registerApp(appId);
            }

            @Override
            public boolean isWXAppInstalled() {
                return api.isWXAppInstalled();
            }

            @Override
            public int getWXAppSupportAPI() {
                return api.getWXAppSupportAPI();
            }

            @Override
            public boolean sendReq(PayReq req) {
                com.tencent.mm.opensdk.modelpay.PayReq request = new com.tencent.mm.opensdk.modelpay.PayReq();
                request.appId = req.appId;
                request.partnerId = req.partnerId;
                request.prepayId = req.prepayId;
                request.nonceStr = req.nonceStr;
                request.timeStamp = req.timeStamp;
                request.packageValue = req.packageValue;
                request.sign = req.sign;
                request.extData = req.extData;
                return api.sendReq(request);
            }
        };
    }
}
