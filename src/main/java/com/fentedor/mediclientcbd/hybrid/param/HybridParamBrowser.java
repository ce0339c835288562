package com.fentedor.mediclientcbd.hybrid.param;

public class HybridParamBrowser {

    private String url;

    public String getUrl() {
        return url;
    }

}
