/*
 * Connects a page's scan request to a native scanner. onAction stores the WebView and the parsed
 * params in static fields and opens the scanQrCode route. Later, callBackJsData is called with the
 * scanned text and sends it to the stored callback as {"qrcodeData": code}.
 */
package com.fentedor.mediclientcbd.hybrid.action;

import com.valbefen.core.HybridAction;
import com.valbefen.core.HybridJsCallBack;
import com.fentedor.maxim.http.OkHttpManager;
import com.fentedor.maxim.router.Routers;
import com.fentedor.mediclientcbd.hybrid.param.HybridParamQrcode;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class HybridActionQrCode extends HybridAction {

    /**
     * Static so the scan result can be delivered without an instance. A later request overwrites
     * both fields, so only the latest page receives the result.
     */
    private static WebView mWebView;

    private static HybridParamQrcode mParamQrcode;

    @Override
    public void onAction(final WebView view, String params, String jsCallBackMethod) {
        mWebView = view;
        mParamQrcode = mGson.fromJson(params, HybridParamQrcode.class);
        OkHttpManager.getInstance().getDelivery().execute(new Runnable() {
            @Override
            public void run() {
                Routers.open(view.getContext(),"router://scanQrCode");
            }
        });
    }

    /**
     * Drops the result without a callback when no request has been made or the params parsed to
     * null.
     */
    public static void callBackJsData(String code){
        if(null != mWebView && null != mParamQrcode){
            HybridJsCallBack.newInstance(mWebView,handlerCallBackJsData(code),mParamQrcode.getCallBack());
        }
    }

    private static String handlerCallBackJsData(String code){
        JSONObject jsonObject = new JSONObject();
        try {
            // putOpt skips a null code, which gives "{}".
            jsonObject.putOpt("qrcodeData",code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
