/*
 * Shows a native toast with the message parsed from the page's JSON parameters; jsCallBackMethod
 * is not used and nothing is sent back to the page.
 */
package com.valbefen.action;

import com.valbefen.core.HybridAction;
import com.valbefen.param.ui.HybridParamShowToast;
import com.valbefen.utils.ToastUtil;
import com.valbefen.utils.lIog.Logger;
import com.tencent.smtt.sdk.WebView;

/**
 * 原生Toast弹框
 */

public class HybridActionShowToast extends HybridAction {
    @Override
    public void onAction(WebView webView, String params, String jsCallBackMethod) {
        Logger.json(params);
        HybridParamShowToast paramShowToast = mGson.fromJson(params, HybridParamShowToast.class);
        ToastUtil.showMessage(paramShowToast.getMessage());
    }
}
