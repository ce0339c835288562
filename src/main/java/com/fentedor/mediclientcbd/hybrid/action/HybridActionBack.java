/*
 * Turns a page's "back" request into a HybridParamBack event posted on the shared bus. The event
 * is tagged with the hash code of the sending WebView so that subscribers can tell which page
 * asked.
 */
package com.fentedor.mediclientcbd.hybrid.action;

import com.valbefen.core.BusProvider;
import com.valbefen.core.HybridAction;
import com.valbefen.utils.lIog.Logger;
import com.fentedor.mediclientcbd.hybrid.param.HybridParamBack;
import com.tencent.smtt.sdk.WebView;

/**
 * 返回上一个界面
 */

public class HybridActionBack extends HybridAction {

    @Override
    public void onAction(WebView view, String params, final String jsCallBackMethod) {
        Logger.i(params);
        HybridParamBack paramBack = mGson.fromJson(params, HybridParamBack.class);
        // Gson returns null for null or empty input, so an empty object is parsed instead and the
        // event is still posted.
        if (paramBack == null) {
            paramBack = mGson.fromJson("{}", HybridParamBack.class);
        }
        paramBack.setWebViewId(view.hashCode());
        BusProvider.getDefault().post(paramBack);
    }

}
