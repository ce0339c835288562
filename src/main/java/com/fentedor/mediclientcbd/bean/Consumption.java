package com.fentedor.mediclientcbd.bean;

public class Consumption {

    private String colorStatusText;
    private String date;
    private String price;
    private String refund;
    private String statusText;
    private String time;
    private String totalConsumption;

    public String getColorStatusText() {
        return colorStatusText;
    }

    public String getDate() {
        return date;
    }

    public String getPrice() {
        return price;
    }

    public String getRefund() {
        return refund;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getTime() {
        return time;
    }

    public String getTotalConsumption() {
        return totalConsumption;
    }

}
