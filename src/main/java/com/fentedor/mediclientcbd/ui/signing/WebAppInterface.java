/*
 * Exposes onBackButtonClick to page JavaScript, which closes the hosting activity; the call
 * arrives off the UI thread, so finish is posted to it. The context must be an Activity.
 */
package com.fentedor.mediclientcbd.ui.signing;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

public class WebAppInterface {
    Context mContext;

    /**
     * 初始化对象, 需要Context对象.
     */
    WebAppInterface(Context context) {
        this.mContext = context;
    }

    /**
     * 发布JS函数 'onBackButtonClick'.
     */
    @JavascriptInterface
    public void onBackButtonClick() {
        // 必须在主线程执行
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((Activity) mContext).finish();
            }
        });
    }
}
