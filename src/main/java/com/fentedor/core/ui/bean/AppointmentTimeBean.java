/*
 * Plain holder pairing a date string with a list of strings, set together by the constructor or
 * separately by setters; the list is stored and returned by reference.
 */
package com.fentedor.core.ui.bean;

import java.util.ArrayList;

public class AppointmentTimeBean {
    private String date;
    private ArrayList<String> timeQuantum;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ArrayList<String> getTimeQuantum() {
        return timeQuantum;
    }

    public void setTimeQuantum(ArrayList<String> timeQuantum) {
        this.timeQuantum = timeQuantum;
    }

    public AppointmentTimeBean(String date, ArrayList<String> timeQuantum) {
        this.date = date;
        this.timeQuantum = timeQuantum;
    }
}
