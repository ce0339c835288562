/*
 * Callback params extended with a webViewId integer, which reads 0 unless it is set.
 */
package com.fentedor.mediclientcbd.hybrid.param;

import com.valbefen.param.HybridParamCallBack;

public class HybridParamBack extends HybridParamCallBack {

    private int webViewId;

    public int getWebViewId() {
        return webViewId;
    }

    public void setWebViewId(int webViewId) {
        this.webViewId = webViewId;
    }
}
