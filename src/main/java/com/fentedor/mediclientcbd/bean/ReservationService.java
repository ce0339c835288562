package com.fentedor.mediclientcbd.bean;

import java.util.List;

public class ReservationService {

    private String address;
    private String descDate;
    private List<SelectItemData> lists;
    private String name;
    private String tel;
    private boolean autodiagnosisFlg;
    private boolean hideTime;
    private boolean showCall;

    public String getAddress() {
        return address;
    }

    public String getDescDate() {
        return descDate;
    }

    public List<SelectItemData> getLists() {
        return lists;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public boolean isAutodiagnosisFlg() {
        return autodiagnosisFlg;
    }

    public boolean isHideTime() {
        return hideTime;
    }

    public boolean isShowCall() {
        return showCall;
    }

}
