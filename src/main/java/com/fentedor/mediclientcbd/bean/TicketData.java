package com.fentedor.mediclientcbd.bean;

public class TicketData {

    private int id;
    private String name;
    private String price;
    private String time;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }

}
