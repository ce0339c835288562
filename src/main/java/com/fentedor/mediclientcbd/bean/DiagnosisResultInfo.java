package com.fentedor.mediclientcbd.bean;

public class DiagnosisResultInfo {

    private String id;
    private boolean select;
    private String name;

    public String getId() {
        return id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getName() {
        return name;
    }

}
