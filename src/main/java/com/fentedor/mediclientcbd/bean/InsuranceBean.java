package com.fentedor.mediclientcbd.bean;

public class InsuranceBean {

    private String h5Url;
    private String id;
    private String insuranceAmount;
    private String insuranceName;
    private String lookPolicyUrl;
    private boolean select;
    private boolean showCheckbox;

    public String getH5Url() {
        return h5Url;
    }

    public String getId() {
        return id;
    }

    public String getInsuranceAmount() {
        return insuranceAmount;
    }

    public String getInsuranceName() {
        return insuranceName;
    }

    public String getLookPolicyUrl() {
        return lookPolicyUrl;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isShowCheckbox() {
        return showCheckbox;
    }

}
