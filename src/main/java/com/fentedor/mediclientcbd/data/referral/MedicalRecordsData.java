package com.fentedor.mediclientcbd.data.referral;

import java.util.ArrayList;

public class MedicalRecordsData {

    private String portrait;
    private String realname;
    private String receiverDepartment;
    private String receiverHospital;
    private String receptDate;
    private String receptTime;
    private ArrayList<MedicalMessageData> remarkList;
    private String updated;
    private boolean showDateButton;
    private boolean sponsor;

    public String getPortrait() {
        return portrait;
    }

    public String getRealname() {
        return realname;
    }

    public String getReceiverDepartment() {
        return receiverDepartment;
    }

    public String getReceiverHospital() {
        return receiverHospital;
    }

    public String getReceptDate() {
        return receptDate;
    }

    public String getReceptTime() {
        return receptTime;
    }

    public ArrayList<MedicalMessageData> getRemarkList() {
        return remarkList;
    }

    public String getUpdated() {
        return updated;
    }

    public boolean isShowDateButton() {
        return showDateButton;
    }

    public boolean isSponsor() {
        return sponsor;
    }

}
