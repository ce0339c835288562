/*
 * Replies to the page with the host from HybridManager, sending it to the callback named in the
 * parsed parameters as a JSON object with one host key.
 */
package com.valbefen.action.device;

import com.valbefen.core.HybridAction;
import com.valbefen.core.HybridJsCallBack;
import com.valbefen.core.HybridManager;
import com.valbefen.param.device.HybridParamAppServerHost;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取host
 */

public class HybridActionAppServerHost extends HybridAction {

    //host
    private static final String HOST_KEY = "host";

    @Override
    public void onAction(WebView webView, String params, String jsCallBackMethod) {
        HybridParamAppServerHost paramNetWorkType = mGson.fromJson(params, HybridParamAppServerHost.class);
        HybridJsCallBack.newInstance(webView, callBackJsData(), paramNetWorkType.getCallBack());
    }

    /**
     * Builds {"host": value}; if the host is null, JSONObject.put removes the key, so the page
     * receives an empty object.
     */
    private String callBackJsData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(HOST_KEY, HybridManager.getHost());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
