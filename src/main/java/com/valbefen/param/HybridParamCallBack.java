package com.valbefen.param;

/**
 * Base of the parameters a page passes to a native action: the name of the JS function to call
 * back, and the data to hand it.
 */
public class HybridParamCallBack {

    private String callBack;

    private String data;

    public String getCallBack() {
        return callBack;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
