package com.fentedor.mediclientcbd.bean;

public class RecordEntity {

    private String localityUrl;
    private String time;
    private String url;

    public String getLocalityUrl() {
        return localityUrl;
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

}
