package com.fentedor.mediclientcbd.data.extension;

public class MakingMoneyData {

    private String icon;
    private String link;
    private String state;
    private String statusColor;
    private String title;

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    public String getState() {
        return state;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public String getTitle() {
        return title;
    }

}
