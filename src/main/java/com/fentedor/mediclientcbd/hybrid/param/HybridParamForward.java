package com.fentedor.mediclientcbd.hybrid.param;

public class HybridParamForward {

    private int index;
    private String router;
    private boolean close;

    public int getIndex() {
        return index;
    }

    public String getRouter() {
        return router;
    }

    public boolean isClose() {
        return close;
    }

}
