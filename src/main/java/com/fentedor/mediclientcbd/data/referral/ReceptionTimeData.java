package com.fentedor.mediclientcbd.data.referral;

import java.util.List;

public class ReceptionTimeData {

    private String date;
    private List<String> timeList;

    public String getDate() {
        return date;
    }

    public List<String> getTimeList() {
        return timeList;
    }

}
