/*
 * Plain bean pairing a display flag with a web view id; unlike most params here, it does not
 * extend HybridParamCallBack.
 */
package com.valbefen.param.ui;

public class HybridParamShowHeader {

    private boolean display;

    private int webViewId;

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public int getWebViewId() {
        return webViewId;
    }

    public void setWebViewId(int webViewId) {
        this.webViewId = webViewId;
    }
}
