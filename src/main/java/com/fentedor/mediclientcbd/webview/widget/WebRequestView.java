package com.fentedor.mediclientcbd.webview.widget;

import com.fentedor.mediclientcbd.bean.WebBean;

/**
 * Screen that hosts an H5 page and carries out the calls the page hands over.
 */
public interface WebRequestView {

    /**
     * Carries out a call of the page, e.g. functionName "login" opens the sign-in.
     */
    void startIntent(WebBean bean);
}
