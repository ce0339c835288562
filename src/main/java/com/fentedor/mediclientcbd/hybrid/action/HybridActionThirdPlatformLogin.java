/*
 * Runs a third-party platform login requested by the web page and reports the outcome. The
 * platform type comes from the parsed params. On success the returned name goes back to the page
 * through HybridJsCallBack, using the params' callback name. Failure and cancel only show a toast
 * and send nothing to the page.
 */
package com.fentedor.mediclientcbd.hybrid.action;

import com.valbefen.core.HybridAction;
import com.valbefen.core.HybridJsCallBack;
import com.fentedor.maxim.http.OkHttpManager;
import com.fentedor.mediclientcbd.hybrid.param.HybridParamThridPlatform;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.tencent.smtt.sdk.WebView;

import common.share.PlatformCallback;
import common.share.PlatformManager;

public class HybridActionThirdPlatformLogin extends HybridAction {
    @Override
    public void onAction(final WebView webView, String params, String jsCallBackMethod) {
        final HybridParamThridPlatform param = mGson.fromJson(params,HybridParamThridPlatform.class);
        if (param!= null) {
            PlatformManager.getInstance().login(null, param.getType(), new PlatformCallback() {
                @Override
                public void onSuccess(final String name) {
                    // Success is passed through the delivery executor before the JS callback runs,
                    // instead of being called straight from the platform callback.
                    OkHttpManager.getInstance().getDelivery().execute(new Runnable() {
                        @Override
                        public void run() {
                            HybridJsCallBack.newInstance(webView, name,param.getCallBack());
                        }
                    });
                }

                @Override
                public void onFail(String errMsg) {
                    ToastUtil.showMessage(errMsg);
                }

                @Override
                public void onCancel() {
                    ToastUtil.showMessage("操作被取消了");
                }
            });
        }
    }
}
