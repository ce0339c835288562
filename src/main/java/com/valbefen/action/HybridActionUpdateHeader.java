/*
 * Parses navigation-bar update parameters from the page, stamps them with the calling WebView's
 * hash code so a receiver can match the request to its WebView, and posts them on the shared event
 * bus without replying to JavaScript.
 */
package com.valbefen.action;

import com.valbefen.core.BusProvider;
import com.valbefen.core.HybridAction;
import com.valbefen.param.ui.HybridParamUpdateHeader;
import com.valbefen.utils.lIog.Logger;
import com.tencent.smtt.sdk.WebView;

/**
 * 更新导航栏
 */

public class HybridActionUpdateHeader extends HybridAction {

    @Override
    public void onAction(WebView webView, String params, String jsCallBackMethod) {
        Logger.json(params);
        HybridParamUpdateHeader paramUpdateHeader = mGson.fromJson(params, HybridParamUpdateHeader.class);
        paramUpdateHeader.setWebViewId(webView.hashCode());
        BusProvider.getDefault().post(paramUpdateHeader);
    }

}
