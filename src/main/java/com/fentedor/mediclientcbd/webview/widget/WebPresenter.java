package com.fentedor.mediclientcbd.webview.widget;

/**
 * Turns what the H5 page hands over into calls of its screen.
 */
public interface WebPresenter {

    /**
     * @param data JSON text {"functionName": ..., "functionParams": {...}}
     */
    void transfer(String data);
}
