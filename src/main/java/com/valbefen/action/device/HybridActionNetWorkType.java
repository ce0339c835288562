/*
 * Reports the device's connection state to the page: it reads the connected network type and
 * whether a network is available, turns the type code into a label, and sends both to the callback
 * named in the parsed parameters as one JSON object.
 */
package com.valbefen.action.device;

import android.content.Context;

import com.valbefen.core.HybridAction;
import com.valbefen.core.HybridJsCallBack;
import com.valbefen.param.device.HybridParamNetWorkType;
import com.fentedor.maxim.util.NetWorkUtil;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取网络类型
 */

public class HybridActionNetWorkType extends HybridAction {

    //是否已连接网络
    private static final String is_Net_Work_Key = "isNetWork";

    //网络状态
    private static final String net_Work_Status_Key = "netWorkStatus";

    @Override
    public void onAction(WebView webView, String params, String jsCallBackMethod) {
        HybridParamNetWorkType paramNetWorkType = mGson.fromJson(params, HybridParamNetWorkType.class);
        getNetWorkInfo(webView, webView.getContext(), paramNetWorkType);
    }

    private void getNetWorkInfo(WebView webView, Context context, HybridParamNetWorkType paramNetWorkType) {
        // The numeric value of the connected type picks the label in the switch below.
        int netWorkType = NetWorkUtil.getConnectedType(context).value;
        // Availability is read in a separate call from the type, so the two fields come from
        // separate queries.
        boolean isNetWork = NetWorkUtil.isAvailable(context);

        String netWorkTypeStr;

        // Codes 1 to 4 map to Wifi, Net2G, Net3G and Net4G; any other code, for example 0 or 5,
        // becomes "UnKnown".
        switch (netWorkType) {
            case 1:
                netWorkTypeStr = "Wifi";
                break;

            case 2:
                netWorkTypeStr = "Net2G";
                break;

            case 3:
                netWorkTypeStr = "Net3G";
                break;

            case 4:
                netWorkTypeStr = "Net4G";
                break;

            default:
                netWorkTypeStr = "UnKnown";
                break;
        }

        HybridJsCallBack.newInstance(webView, callBackJsData(isNetWork, netWorkTypeStr), paramNetWorkType.getCallBack());
    }

    /**
     * Produces, for example, {"isNetWork":true,"netWorkStatus":"Wifi"} for a connected wifi
     * device.
     */
    private String callBackJsData(boolean isNetWork, String netWorkTypeStr) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(is_Net_Work_Key, isNetWork);
            jsonObject.put(net_Work_Status_Key, netWorkTypeStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

}
