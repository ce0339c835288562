package com.fentedor.mediclientcbd.data.parse;

public class ParseMyQrCodeData {

    private String url;

    public String getUrl() {
        return url;
    }

}
