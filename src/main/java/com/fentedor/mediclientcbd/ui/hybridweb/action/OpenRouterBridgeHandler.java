/*
 * Lets a web page trigger native navigation by passing the payload's router string, together with
 * the Context given at construction, to RouterManager; nothing is returned to the page.
 */
package com.fentedor.mediclientcbd.ui.hybridweb.action;

import android.content.Context;

import com.briladex.hybrid.jsbridge.BridgeHandler;
import com.briladex.hybrid.jsbridge.CallBackFunction;
import com.zallalio.common.router.RouterManager;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenRouterBridgeHandler implements BridgeHandler {
    private Context mContext;

    public OpenRouterBridgeHandler(Context context) {
        this.mContext = context;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getString throws when the key is absent, so a payload without router is only logged
            // and no navigation happens.
            String router = jsonObject.getString("router");
            RouterManager.getInstance().navigation(mContext, router);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
