package com.valbefen.param.ui;

import com.valbefen.param.HybridParamCallBack;

/**
 * A toast a page asks for.
 */
public class HybridParamShowToast extends HybridParamCallBack {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
