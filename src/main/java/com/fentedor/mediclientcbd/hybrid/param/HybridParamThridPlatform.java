package com.fentedor.mediclientcbd.hybrid.param;

public class HybridParamThridPlatform {

    private String callBack;
    private int type;

    public String getCallBack() {
        return callBack;
    }

    public int getType() {
        return type;
    }

}
