package com.fentedor.mediclientcbd.bean;

public class DiagnosisResultInfo {

    private String id;
    private boolean select;

    public String getId() {
        return id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
