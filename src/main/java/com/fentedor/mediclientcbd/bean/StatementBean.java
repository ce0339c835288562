package com.fentedor.mediclientcbd.bean;

public class StatementBean {

    private String colorStatusText;
    private String date;
    private String income;
    private String paid;
    private String price;
    private String statusText;
    private String time;

    public String getColorStatusText() {
        return colorStatusText;
    }

    public String getDate() {
        return date;
    }

    public String getIncome() {
        return income;
    }

    public String getPaid() {
        return paid;
    }

    public String getPrice() {
        return price;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getTime() {
        return time;
    }

}
