/*
 * Opens the URL sent by a page in an external app through an ACTION_VIEW intent started from the
 * WebView's context. Nothing is reported back to the page.
 */
package com.fentedor.mediclientcbd.hybrid.action;

import android.content.Intent;
import android.net.Uri;

import com.valbefen.core.HybridAction;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.hybrid.param.HybridParamBrowser;
import com.tencent.smtt.sdk.WebView;

/**
 * description: 系统浏览器
 */
public class HybridActionBrowser extends HybridAction {
    private HybridParamBrowser mParamBrowser;

    @Override
    public void onAction(WebView view, String params, String jsCallBackMethod) {
        mParamBrowser = mGson.fromJson(params, HybridParamBrowser.class);
        // Does nothing, with no callback, when params parse to null or the url field is empty.
        if (null != mParamBrowser && !StringUtil.isEmpty(mParamBrowser.getUrl())) {
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(mParamBrowser.getUrl()));
            view.getContext().startActivity(intent);
        }
    }
}
