package com.briladex.hybrid.jsbridge;

/**
 * Carries an answer across the bridge.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
