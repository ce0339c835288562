/*
 * Gathers the device model, device id and screen size and sends them to the callback named in the
 * page's parsed parameters as one JSON object.
 */
package com.valbefen.action.device;

import com.valbefen.core.HybridAction;
import com.valbefen.core.HybridJsCallBack;
import com.valbefen.param.device.HybridParamSystemInfo;
import com.fentedor.maxim.util.AppUtil;
import com.tencent.smtt.sdk.WebView;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取系统信息
 */

public class HybridActionSystemInfo extends HybridAction {

    //设备型号
    private static final String PHONE_DEVICE_MODEL_KYE = "model";

    //设备编号
    private static final String PHONE_DEVICE_ID_KEY = "deviceId";

    //设备宽度
    private static final String SCREEN_WIDTH_KEY = "width";

    //设备高度
    private static final String SCREEN_HEIGHT_KEY = "height";

    @Override
    public void onAction(WebView webView, String params, String jsCallBackMethod) {
        HybridParamSystemInfo paramSystemInfo = mGson.fromJson(params, HybridParamSystemInfo.class);
        getSystemInfo(webView, paramSystemInfo);
    }

    private void getSystemInfo(WebView webView, HybridParamSystemInfo paramSystemInfo) {
        // The model comes from Build.MODEL; the id and the screen size come from AppUtil, and the
        // size is measured with the WebView's context.
        String deviceModel = Build.MODEL;
        String deviceId = AppUtil.getDeviceId();
        int screenWidth = AppUtil.getDeviceWidth(webView.getContext());
        int screenHeight = AppUtil.getDeviceHeight(webView.getContext());
        HybridJsCallBack.newInstance(webView, callBackJsData(deviceModel, deviceId, screenWidth, screenHeight), paramSystemInfo.getCallBack());
    }

    /**
     * Produces an object with model, deviceId, width and height keys, for example width 1080 and
     * height 1920 as numbers; a null model or id leaves that key out, because JSONObject.put
     * removes a key set to null.
     */
    private String callBackJsData(String deviceModel, String deviceId, int screenWidth, int screenHeight) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(PHONE_DEVICE_MODEL_KYE, deviceModel);
            jsonObject.put(PHONE_DEVICE_ID_KEY, deviceId);
            jsonObject.put(SCREEN_WIDTH_KEY, screenWidth);
            jsonObject.put(SCREEN_HEIGHT_KEY, screenHeight);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
