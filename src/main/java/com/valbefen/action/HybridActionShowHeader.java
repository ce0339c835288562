/*
 * Parses navigation-bar visibility parameters from the page, tags them with the calling WebView's
 * hash code so a receiver can tell which WebView asked, and posts them on the shared event bus; no
 * JavaScript callback is sent.
 */
package com.valbefen.action;

import com.valbefen.core.BusProvider;
import com.valbefen.core.HybridAction;
import com.valbefen.param.ui.HybridParamShowHeader;
import com.valbefen.utils.lIog.Logger;
import com.tencent.smtt.sdk.WebView;

/**
 * 控制导航栏显示
 */

public class HybridActionShowHeader extends HybridAction {

    @Override
    public void onAction(WebView webView, String params, String jsCallBackMethod) {
        Logger.json(params);
        HybridParamShowHeader paramShowHeader = mGson.fromJson(params, HybridParamShowHeader.class);
        paramShowHeader.setWebViewId(webView.hashCode());
        BusProvider.getDefault().post(paramShowHeader);
    }
}
